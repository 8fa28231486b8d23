package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

/**
 * Registration: sendRegisterCode, then register with phone, password, code and invite code.
 * onSuccess receives the server message.
 */
public interface RegisterContract {
    interface View extends BaseView {
        void onSuccess(String msg);
        void successSend();
    }

    interface Presenter {
        void sendRegisterCode(String phone);
        void register(String phone, String pwd, String code, String invite_code);
    }

    interface Model {
        Flowable<NullableResponse> sendRegisterCode(String phone);
        Flowable<NullableResponse> register(String phone, String pwd, String code, String invite_code);
    }
}
