/*
 * Asks once for the result of a payment record and hands getData() to onSuccess when the code is
 * 0. Otherwise the server msg is shown as a toast, and a thrown error is reported through onError.
 * The attachment check comes first, and loading is hidden on every path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.PayInfoContract;
import com.jalmelio.JalmeLioShop.mvp.model.PayInfoModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the payment result. */
public class PayInfoPresenter extends BasePresenter<PayInfoContract.View> implements PayInfoContract.Presenter {

    private PayInfoContract.Model mModel;
    private Context mContext;

    public PayInfoPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new PayInfoModel(mContext);
    }

    /**
     * One call makes exactly one query with no retry or polling, so any repeat must come from the
     * view calling this again.
     */
    @Override
    public void queryPayResult(int record_id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.queryPayResult(record_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Only code 0 reaches onSuccess.
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("查询支付结果", throwable);
                    mView.hideLoading();
                });
    }
}
