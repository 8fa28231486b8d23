/*
 * Declares the roles for logging in with phone and password. The Model returns LoginEntity
 * directly, without a BaseObjectBean wrapper, and the View receives it in onSuccess.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.LoginEntity;

import io.reactivex.Flowable;

public interface LoginContract {
    interface View extends BaseView {
        void onSuccess(LoginEntity loginEntity);
    }

    interface Presenter {
        void Login(String phone,String pwd);
    }

    interface Model {
        Flowable<LoginEntity> Login(String phone, String pwd);
    }
}
