/*
 * Registration data access: sendRegisterCode asks for a code for a mobile number, and register
 * sends the mobile, password, code and parent_code. Both calls go to the API service obtained via
 * RetrofitManager with the stored Context.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.RegisterContract;

import io.reactivex.Flowable;

/**
 * Description: <RegisterModel>
 */

public class RegisterModel implements RegisterContract.Model {

    private Context mContext;

    public RegisterModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<NullableResponse> sendRegisterCode(String mobile) {
        return RetrofitManager.getInstance().getApiService(mContext).sendRegisterCode(mobile);
    }

    @Override
    public Flowable<NullableResponse> register(String mobile, String pwd, String code, String parent_code) {
        return RetrofitManager.getInstance().getApiService(mContext).register(mobile, pwd, code, parent_code);
    }
}
