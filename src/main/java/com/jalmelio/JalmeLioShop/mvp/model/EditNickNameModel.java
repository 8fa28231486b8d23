/*
 * Model for editing the nickname: setName hands the name to the API service from RetrofitManager,
 * built with the stored Context, and returns a Flowable<NullableResponse> for the caller to
 * subscribe to.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.EditNickNameContract;

import io.reactivex.Flowable;

public class EditNickNameModel implements EditNickNameContract.Model {
    private Context mContext;

    public EditNickNameModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<NullableResponse> setName(String name) {
        return RetrofitManager.getInstance().getApiService(mContext).setName(name);
    }
}
