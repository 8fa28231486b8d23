/*
 * Handles binding a phone number with two requests: one sends a code to a number, and one submits
 * the number and code together. Both follow the same path. They check for an attached view, show
 * loading and call the model. Code 0 then goes to a view callback, any other code's message is
 * toasted, and a thrown error goes to onError, with loading hidden each time.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.EditPhoneContract;
import com.jalmelio.JalmeLioShop.mvp.model.EditPhoneModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for binding a new phone number. */
public class EditPhonePresenter extends BasePresenter<EditPhoneContract.View> implements EditPhoneContract.Presenter {

    private EditPhoneContract.Model mModel;
    private Context mContext;

    public EditPhonePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new EditPhoneModel(mContext);
    }

    @Override
    public void sendBindCode(String mobile) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // setMobile does not depend on an earlier sendBindCode call in this class; the two share
        // no state.
        mModel.sendBindCode(mobile)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successCode();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("发送绑定手机号验证码", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void setMobile(String mobile, String code) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Mobile and code are passed as given, with no format check here.
        mModel.setMobile(mobile, code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successMobile();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("修改手机号", throwable);
                    mView.hideLoading();
                });
    }
}
