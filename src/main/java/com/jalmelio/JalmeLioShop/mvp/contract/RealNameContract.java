package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

/**
 * Identity submission: idCard and name are sent as Strings, and success carries no data back.
 */
public interface RealNameContract {
    interface View extends BaseView {
        void onSuccess();
    }

    interface Presenter {
        void submitAuth(String idCard,String name);
    }

    interface Model {
        Flowable<NullableResponse> submitAuth(String idCard, String name);
    }
}
