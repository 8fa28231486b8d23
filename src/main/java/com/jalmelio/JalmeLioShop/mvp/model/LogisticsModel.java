/*
 * Model for the logistics screen: getExpressData passes an int id to the API service obtained
 * through RetrofitManager with the stored Context. It returns
 * Flowable<BaseObjectBean<ExpressEntity>> without subscribing, so the caller decides when the
 * request runs.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.ExpressEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.LogisticsContract;

import io.reactivex.Flowable;

public class LogisticsModel implements LogisticsContract.Model {
    private Context mContext;

    public LogisticsModel(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public Flowable<BaseObjectBean<ExpressEntity>> getExpressData(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).getExpressData(id);
    }
}
