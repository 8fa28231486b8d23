/*
 * Sends a code for a forgotten password, then resets the password with that code. Each method
 * checks attachment, shows loading, and subscribes to the model's Flowable through
 * RxScheduler.Flo_io_main() and bindAutoDispose(). When code is 0 it passes the server msg on.
 * Otherwise it shows that msg as a toast, and it reports thrown errors through onError. Loading is
 * hidden whichever way the call ends.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.ResetPwdContract;
import com.jalmelio.JalmeLioShop.mvp.model.ResetPwdModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for resetting a forgotten password; both calls answer through onSuccess(msg). */
public class ResetPwdPresenter extends BasePresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {

    private ResetPwdContract.Model mModel;
    private Context mContext;

    public ResetPwdPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new ResetPwdModel(mContext);
    }

    /**
     * The same phone is expected again in resetPwd, but nothing here stores it, so the view has to
     * keep it.
     */
    @Override
    public void sendForgetCode(String phone) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.sendForgetCode(phone)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Because both calls use the same callback, the view tells them apart by
                        // its own state, such as which step it is on.
                        mView.onSuccess(bean.getMsg());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("发送忘记密码验证码", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * phone, pwd and code are forwarded as typed, with no check of length or match here.
     */
    @Override
    public void resetPwd(String phone, String pwd, String code) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.resetPwd(phone, pwd, code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean.getMsg());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("重置密码", throwable);
                    mView.hideLoading();
                });
    }
}
