/*
 * Model for the main screen: getVersion takes no arguments and returns the API service's
 * Flowable<BaseObjectBean<VersionEntity>>. The service is obtained through RetrofitManager from
 * the Context given at construction.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.VersionEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.MainContract;

import io.reactivex.Flowable;

public class MainModel implements MainContract.Model {
    private Context mContext;

    public MainModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<VersionEntity>> getVersion() {
        return RetrofitManager.getInstance().getApiService(mContext).getVersion();
    }
}
