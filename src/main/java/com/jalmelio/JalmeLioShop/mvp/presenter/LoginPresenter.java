/*
 * Sends phone and password through the model and passes every reply to the view unchanged, with no
 * code check and no toast. A thrown error goes to onError, and loading is hidden either way.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.LoginContract;
import com.jalmelio.JalmeLioShop.mvp.model.LoginModel;

/** Presenter for logging in; the view reads the code of the LoginEntity itself. */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginContract.Model mModel;
    private Context mContext;

    public LoginPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new LoginModel(mContext);
    }

    @Override
    public void Login(String phone, String pwd) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.Login(phone, pwd)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Reaching here means only that a reply arrived; a reply with a non-zero code
                    // also lands in onSuccess.
                    mView.onSuccess(bean);
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("登录", throwable);
                    mView.hideLoading();
                });
    }
}
