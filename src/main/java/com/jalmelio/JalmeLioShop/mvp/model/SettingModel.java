/*
 * Settings-screen data access made of three no-argument requests: getSetData loads an InfoEntity,
 * zhuxiao returns a NullableResponse, and getVersion fetches a VersionEntity. Each asks
 * RetrofitManager for the API service with the stored Context and returns the resulting Flowable
 * without subscribing.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.InfoEntity;
import com.jalmelio.JalmeLioShop.entity.VersionEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.SettingContract;

import io.reactivex.Flowable;

/**
 * Description: <SettingModel>
 */

public class SettingModel implements SettingContract.Model {

    private Context mContext;

    public SettingModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<InfoEntity>> getSetData() {
        return RetrofitManager.getInstance().getApiService(mContext).getSetData();
    }

    @Override
    public Flowable<NullableResponse> zhuxiao() {
        return RetrofitManager.getInstance().getApiService(mContext).zhuxiao();
    }

    @Override
    public Flowable<BaseObjectBean<VersionEntity>> getVersion() {
        return RetrofitManager.getInstance().getApiService(mContext).getVersion();
    }
}
