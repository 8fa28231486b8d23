/*
 * Fetches one order's detail and sends three changes to that order: cancel, confirm receipt and
 * change its address. All four are keyed by order_id. Every method runs the same sequence: an
 * attachment guard, showLoading, the model's Flowable through RxScheduler.Flo_io_main() and
 * bindAutoDispose(), then a branch on the response code. On code 0 getOrderDetail passes getData()
 * to onSuccess, while the three change calls report through data-free callbacks. Within this
 * presenter, new order data reaches the view only through getOrderDetail.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderDetailContract;
import com.jalmelio.JalmeLioShop.mvp.model.OrderDetailModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for an order's detail and its state changes. */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    private OrderDetailContract.Model mModel;
    private Context mContext;

    public OrderDetailPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new OrderDetailModel(mContext);
    }

    @Override
    public void getOrderDetail(int order_id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // order_id goes to the model unchecked, so a zero or negative id is still sent and only
        // the server's reply decides the result.
        mModel.getOrderDetail(order_id)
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
                    mView.onError("获取订单详情", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * On a non-zero code nothing besides the toast happens, so the view keeps whatever order state
     * it already shows.
     */
    @Override
    public void setCancel(int order_id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setCancel(order_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successCancel();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // The label here is the same text OrderListPresenter uses for its own cancel,
                    // so onError cannot tell the two screens apart by label alone.
                    mView.onError("取消订单", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void setReceived(int order_id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setReceived(order_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successReceived();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("确认收货", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * Both ids are forwarded as given. successChange carries no data, so the new address is
     * visible only after another getOrderDetail call.
     */
    @Override
    public void setChangeAddress(int order_id, int address_id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setChangeAddress(order_id, address_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successChange is called only when the code is exactly 0.
                        mView.successChange();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("更换订单地址", throwable);
                    mView.hideLoading();
                });
    }
}
