/*
 * Covers a password change: sendPwdEditCode takes no arguments, so no recipient is chosen here,
 * and setPassword sends the new password with a code. No call order is enforced, and both return
 * the service's Flowable<NullableResponse>.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.EditPwdContract;

import io.reactivex.Flowable;

public class EditPwdModel implements EditPwdContract.Model {
    private Context mContext;
    public EditPwdModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<NullableResponse> sendPwdEditCode() {
        return RetrofitManager.getInstance().getApiService(mContext).sendPwdEditCode();
    }

    @Override
    public Flowable<NullableResponse> setPassword(String password, String code) {
        return RetrofitManager.getInstance().getApiService(mContext).setPassword(password,code);
    }
}
