package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

/**
 * Registration: sendRegisterCode, then register with phone, code and both password entries.
 * onSuccess receives a token String.
 */
public interface RegisterContract {
    interface View extends BaseView {
        void onSuccess(String token);
        void successSend();
    }

    interface Presenter {
        void sendRegisterCode(String phone);
        void register(String phone, String code, String pwd, String repwd);
    }

    interface Model {
        Flowable<NullableResponse> sendRegisterCode(String phone);
        Flowable<NullableResponse> register(String phone, String code, String pwd, String repwd);
    }
}
