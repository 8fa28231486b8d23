/*
 * Declares the roles for changing the nickname: the Presenter takes the new name, the Model
 * returns a NullableResponse Flowable, and the View's onSuccess carries no data.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface EditNickNameContract {
    interface View extends BaseView {
        void onSuccess();
    }

    interface Presenter {
        void setName(String name);
    }

    interface Model {
        Flowable<NullableResponse> setName(String name);
    }
}
