/*
 * Password-reset data access against the API service obtained from RetrofitManager with the stored
 * Context. sendForgetCode asks for a code for a mobile number, and resetPwd sends the mobile, the
 * new password and the code. Neither method checks its inputs or subscribes to the Flowable it
 * returns.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.ResetPwdContract;

import io.reactivex.Flowable;

/**
 * Description: <ResetPwdModel>
 */

public class ResetPwdModel implements ResetPwdContract.Model {

    private Context mContext;

    public ResetPwdModel(Context context) {
        this.mContext = context;
    }


    @Override
    public Flowable<NullableResponse> sendForgetCode(String mobile) {
        return RetrofitManager.getInstance().getApiService(mContext).sendForgetCode(mobile);
    }

    @Override
    public Flowable<NullableResponse> resetPwd(String mobile, String pwd, String code) {
        return RetrofitManager.getInstance().getApiService(mContext).resetPwd(mobile, pwd, code);
    }
}
