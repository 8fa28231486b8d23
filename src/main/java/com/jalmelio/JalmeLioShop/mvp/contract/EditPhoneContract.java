/*
 * Declares a two-step mobile change: sendBindCode requests a code for a number, and setMobile
 * sends the number together with a code. Each step reports to its own View callback, successCode
 * and successMobile.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface EditPhoneContract {
    interface View extends BaseView {
        void successCode();
        void successMobile();
    }

    interface Presenter {
        void sendBindCode(String mobile);
        void setMobile(String mobile,String code);
    }

    interface Model {
        Flowable<NullableResponse> sendBindCode(String mobile);
        Flowable<NullableResponse> setMobile(String mobile,String code);
    }
}
