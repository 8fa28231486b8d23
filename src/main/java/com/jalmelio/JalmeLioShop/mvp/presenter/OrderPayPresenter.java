/*
 * Handles paying for one order. It fetches the pay data, submits a payment with a pay type and
 * channel, and runs a test payment. Each method checks for an attached view, shows loading,
 * subscribes through RxScheduler.Flo_io_main() and bindAutoDispose(), and forwards getData() only
 * when code is 0. A non-zero code only produces a toast of the server msg, and a thrown error goes
 * to onError. hideLoading runs at the end of every path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderPayContract;
import com.jalmelio.JalmeLioShop.mvp.model.OrderPayModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for an order's pay data and payment. */
public class OrderPayPresenter extends BasePresenter<OrderPayContract.View> implements OrderPayContract.Presenter {

    private OrderPayContract.Model mModel;
    private Context mContext;

    public OrderPayPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new OrderPayModel(mContext);
    }

    /**
     * orderId is passed straight to the model with no check here.
     */
    @Override
    public void getPayData(int orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getPayData(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取支付信息", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * payType and channelId are passed as given. Their valid values are not checked here, so a bad
     * pair only fails through a non-zero code or an error.
     */
    @Override
    public void submitPay(int orderId, int payType, int channelId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.submitPay(orderId, payType, channelId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successPay receives getData() as is; what the view does with it is up to
                        // the view.
                        mView.successPay(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("提交支付", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * testPay calls the model's pay(orderId), not submitPay, and takes no pay type or channel. Its
     * result goes to successTestPay, a callback separate from successPay.
     */
    @Override
    public void testPay(int orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.pay(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successTestPay(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("测试支付", throwable);
                    mView.hideLoading();
                });
    }
}
