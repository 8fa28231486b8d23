/*
 * Covers a two-step change of the bound mobile: sendBindCode requests a code for a mobile, and
 * setMobile sends the mobile with a code. Both go through the RetrofitManager API service with the
 * stored Context. Nothing here enforces that order.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.EditPhoneContract;

import io.reactivex.Flowable;

public class EditPhoneModel implements EditPhoneContract.Model {
    private Context mContext;

    public EditPhoneModel(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public Flowable<NullableResponse> sendBindCode(String mobile) {
        return RetrofitManager.getInstance().getApiService(mContext).sendBindCode(mobile);
    }

    @Override
    public Flowable<NullableResponse> setMobile(String mobile, String code) {
        return RetrofitManager.getInstance().getApiService(mContext).setMobile(mobile,code);
    }
}
