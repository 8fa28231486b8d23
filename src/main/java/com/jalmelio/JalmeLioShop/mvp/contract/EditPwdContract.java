package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

/**
 * Password change: sendPwdEditCode takes no number, and setPassword then sends password and code.
 * Each step has its own callback.
 */
public interface EditPwdContract {
    interface View extends BaseView {
        void successSend();
        void successSet();
    }

    interface Presenter {
        void sendPwdEditCode();
        void setPassword(String password,String code);
    }

    interface Model {
        Flowable<NullableResponse> sendPwdEditCode();
        Flowable<NullableResponse> setPassword(String password,String code);
    }
}
