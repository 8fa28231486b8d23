/*
 * Runs the two steps of account creation: sending a code to a phone and then registering with that
 * code. Both methods guard on attachment, show loading, subscribe through
 * RxScheduler.Flo_io_main() and bindAutoDispose(), and branch on the response code. Code 0 calls
 * the step's own success callback, other codes toast the server msg, and errors go to onError with
 * a label. Nothing here ties the two steps together, so the view must call them in order.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.RegisterContract;
import com.jalmelio.JalmeLioShop.mvp.model.RegisterModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for registering an account. */
public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private RegisterContract.Model mModel;
    private Context mContext;

    public RegisterPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new RegisterModel(mContext);
    }

    /**
     * No cooldown or repeat limit is kept here; each call sends a new request.
     */
    @Override
    public void sendRegisterCode(String phone) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.sendRegisterCode(phone)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successSend carries no data, and any server msg is dropped on success.
                        mView.successSend();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("发送注册验证码", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * All four values are forwarded unchanged. invite_code is sent even when it is empty, and this
     * presenter does not check it.
     */
    @Override
    public void register(String phone, String pwd, String code, String invite_code) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.register(phone, pwd, code, invite_code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // On success the server's msg is passed to the view instead of being shown
                        // as a toast.
                        mView.onSuccess(bean.getMsg());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("注册", throwable);
                    mView.hideLoading();
                });
    }
}
