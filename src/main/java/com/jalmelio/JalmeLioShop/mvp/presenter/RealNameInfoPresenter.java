/*
 * Fetches the current real-name data once and hands getData() to onSuccess on code 0. A non-zero
 * code only toasts the server msg, and an error goes to onError. Without an attached view nothing
 * is requested, and loading is hidden whatever the outcome.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.RealNameInfoContract;
import com.jalmelio.JalmeLioShop.mvp.model.RealNameInfoModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the real-name state. */
public class RealNameInfoPresenter extends BasePresenter<RealNameInfoContract.View> implements RealNameInfoContract.Presenter {

    private RealNameInfoContract.Model mModel;
    private Context mContext;

    public RealNameInfoPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new RealNameInfoModel(mContext);
    }

    /**
     * There is no argument; which account's data comes back is decided by the model and the
     * server.
     */
    @Override
    public void getAuthData() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getAuthData()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // getData() is forwarded unchanged, with no check here for a null value.
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取实名认证信息", throwable);
                    mView.hideLoading();
                });
    }
}
