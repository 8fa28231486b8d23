/*
 * Login forwards mobile and password to the service's lowercase login method and returns
 * Flowable<LoginEntity>, which is not wrapped in BaseObjectBean.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.entity.LoginEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.LoginContract;

import io.reactivex.Flowable;

public class LoginModel implements LoginContract.Model {
    private Context mContext;

    public LoginModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<LoginEntity> Login(String mobile, String password) {
        return RetrofitManager.getInstance().getApiService(mContext).login(mobile,password);
    }
}
