/*
 * Drives the cart screen. Each method checks for an attached view, shows loading and runs one
 * model request, then sends the reply back to the view. A reply with code 0 goes to a view
 * callback, any other code is toasted with the server's message, and a thrown error goes to
 * onError with a label naming the action. Loading is hidden on every one of these paths. The three
 * requests share no state beyond the model and context set in the constructor.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.CarContract;
import com.jalmelio.JalmeLioShop.mvp.model.CarModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the cart. */
public class CarPresenter extends BasePresenter<CarContract.View> implements CarContract.Presenter {

    private CarContract.Model mModel;
    private Context mContext;

    public CarPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new CarModel(mContext);
    }

    @Override
    public void getCarList() {
        // With no view attached, nothing is shown and no request is made, so the callbacks below,
        // which all use mView, are never set up.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getCarList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Code 0 is the only success value; the data is passed on unchanged.
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取购物车", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void deleteCar(String ids) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.deleteCar(ids)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successDelete();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("删除购物车", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void numChange(int id, String action, int num) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Only id and action reach the model; num is not sent and is handed back to the view on
        // success.
        mModel.numChange(id, action)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // The id is echoed as text, so id 42 reaches successChange as "42"
                        // together with the caller's num.
                        mView.successChange(String.valueOf(id), num);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("修改商品数量", throwable);
                    mView.hideLoading();
                });
    }
}
