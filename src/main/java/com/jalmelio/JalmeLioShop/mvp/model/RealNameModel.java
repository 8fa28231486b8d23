/*
 * Submits an ID card number and a name by passing both strings, in that order, to the API
 * service's submitAuth, reached via RetrofitManager and the stored Context. Neither value is
 * checked here, so the caller must validate them.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.RealNameContract;

import io.reactivex.Flowable;

/**
 * Description: <RealNameModel>
 */

public class RealNameModel implements RealNameContract.Model {

    private Context mContext;

    public RealNameModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<NullableResponse> submitAuth(String idcard, String name) {
        return RetrofitManager.getInstance().getApiService(mContext).submitAuth(idcard, name);
    }
}
