/*
 * Presenter for order confirmation, with two parallel paths: one keyed by cart_ids and one by
 * goods_id, sku_id and num. OrderFromCar and getOrderPage both load the order page and report
 * through successOrder. submitOrder and submitOrder2 both submit and report through successSubmit,
 * so the view handles either path with the same callbacks. Each call returns early without a view
 * and shows loading. On a code of 0 it passes the data on, otherwise it toasts the server message,
 * and hideLoading runs after both outcomes.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.SubmitOrderContract;
import com.jalmelio.JalmeLioShop.mvp.model.SubmitOrderModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {

    /**
     * Created in the constructor from the same Context; all four requests go through it.
     */
    private SubmitOrderContract.Model mModel;
    /**
     * Used only to show toasts for non-zero response codes.
     */
    private Context mContext;


    public SubmitOrderPresenter(Context mContext) {
        mModel = new SubmitOrderModel(mContext);
        this.mContext = mContext;
    }

    @Override
    public void OrderFromCar(String cart_ids) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.OrderFromCar(cart_ids)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successOrder(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // The view callbacks are shared with getOrderPage, so only this onError label
                    // tells which load path failed.
                    mView.onError("从购物车结算", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void getOrderPage(String goods_id, String sku_id, String num) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getOrderPage(goods_id, sku_id, num)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successOrder(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("从详情结算", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void submitOrder(int address_id, String goods_id, String sku_id, String num) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.submitOrder(address_id, goods_id, sku_id, num)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successSubmit(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("从详情提交支付", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void submitOrder2(int address_id, String cart_ids) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.submitOrder2(address_id, cart_ids)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successSubmit(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("从购物车提交支付", throwable);
                    mView.hideLoading();
                });
    }
}
