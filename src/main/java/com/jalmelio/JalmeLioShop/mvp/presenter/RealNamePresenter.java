/*
 * Sends an id card number and a name for real-name checking. onSuccess is called with no data when
 * the code is 0. Otherwise the server msg is shown as a toast, and a thrown error goes to onError.
 * The call is skipped when no view is attached, and loading is hidden on every path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.RealNameContract;
import com.jalmelio.JalmeLioShop.mvp.model.RealNameModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for submitting the real-name data. */
public class RealNamePresenter extends BasePresenter<RealNameContract.View> implements RealNameContract.Presenter {

    private RealNameContract.Model mModel;
    private Context mContext;

    public RealNamePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new RealNameModel(mContext);
    }

    /**
     * The model takes idcard before name, in the same order as here. Neither value is checked for
     * emptiness or format before it is sent.
     */
    @Override
    public void submitAuth(String idcard, String name) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.submitAuth(idcard, name)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // onSuccess has no argument, so any server msg on success is dropped.
                        mView.onSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("提交实名认证", throwable);
                    mView.hideLoading();
                });
    }
}
