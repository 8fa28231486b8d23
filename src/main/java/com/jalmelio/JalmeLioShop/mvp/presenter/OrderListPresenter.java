/*
 * Drives the order list screen. It loads the tab set for a type, loads one page of orders for a
 * type, and cancels or confirms receipt of a single order by id. Every call is guarded by
 * isViewAttached(), shows loading, and subscribes through RxScheduler.Flo_io_main() and the view's
 * bindAutoDispose(). It then splits on the response code. Code 0 hands data or the whole bean to
 * the view, other codes toast the server msg, and errors go to onError. Loading is hidden on every
 * path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderListContract;
import com.jalmelio.JalmeLioShop.mvp.model.OrderListModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the order tabs and the paged orders of a tab. */
public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private OrderListContract.Model mModel;
    private Context mContext;

    public OrderListPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new OrderListModel(mContext);
    }

    /**
     * type is passed as given to the model; this presenter does not check it against the tabs it
     * has loaded.
     */
    @Override
    public void getOrderTabs(String type) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getOrderTabs(type)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successTabs receives only getData(), while getOrderList below hands over
                        // the entire bean.
                        mView.successTabs(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取订单标签", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * page is forwarded unchanged and no page counter is kept here, so the view decides which page
     * to ask for next.
     */
    @Override
    public void getOrderList(String type, int page) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getOrderList(type, page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // The whole bean goes to onSuccess, so any paging fields on it reach the
                        // view together with the orders.
                        mView.onSuccess(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取订单列表", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * Unlike OrderDetailPresenter, the id here is named orderId; the flow is otherwise identical,
     * and success returns no data.
     */
    @Override
    public void setCancel(int orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setCancel(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // After successCancel the displayed list is not refreshed by this
                        // presenter; a new getOrderList call is needed for fresh rows.
                        mView.successCancel();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("取消订单", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void setReceived(int orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setReceived(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successReceived carries nothing, so the view must already know which
                        // order it asked about.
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
}
