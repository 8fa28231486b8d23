/*
 * Declares a password reset: sendForgetCode requests a code for a phone, and resetPwd sends the
 * phone, the new password and the code. Both steps share one View callback, onSuccess, which takes
 * a message String.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface ResetPwdContract {
    interface View extends BaseView {
        void onSuccess(String msg);
    }

    interface Presenter {
        void sendForgetCode(String phone);
        void resetPwd(String phone, String pwd, String code);
    }

    interface Model {
        Flowable<NullableResponse> sendForgetCode(String phone);
        Flowable<NullableResponse> resetPwd(String phone, String pwd, String code);
    }
}
