/*
 * Fetches the authentication result with one no-argument call on the API service obtained through
 * RetrofitManager with the held Context. The Flowable is returned unchanged and unsubscribed,
 * leaving threading and error handling to the caller.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.AuthResultEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.RealNameInfoContract;

import io.reactivex.Flowable;

/**
 * Description: <RealNameInfoModel>
 */

public class RealNameInfoModel implements RealNameInfoContract.Model {

    private Context mContext;

    public RealNameInfoModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<AuthResultEntity>> getAuthData() {
        return RetrofitManager.getInstance().getApiService(mContext).getAuthData();
    }
}
