/*
 * Handles a password change with two requests: one asks for a code, and one submits the new
 * password together with that code. Both check for an attached view, show loading and call the
 * model. Code 0 then goes to a view callback, any other code is toasted with the server's message,
 * and a thrown error goes to onError. Loading is hidden on every path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.EditPwdContract;
import com.jalmelio.JalmeLioShop.mvp.model.EditPwdModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for changing the password with an SMS code. */
public class EditPwdPresenter extends BasePresenter<EditPwdContract.View> implements EditPwdContract.Presenter {

    private EditPwdContract.Model mModel;
    private Context mContext;

    public EditPwdPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new EditPwdModel(mContext);
    }

    @Override
    public void sendPwdEditCode() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Takes no arguments, so where the code is sent is decided by the model, not by this
        // presenter.
        mModel.sendPwdEditCode()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successSend();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("发送修改密码验证码", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void setPassword(String password, String code) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // No code from an earlier sendPwdEditCode is tracked here; the password and code go to the
        // model exactly as supplied.
        mModel.setPassword(password, code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successSet();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("修改密码", throwable);
                    mView.hideLoading();
                });
    }
}
