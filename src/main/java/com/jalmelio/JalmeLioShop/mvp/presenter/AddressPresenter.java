/*
 * Drives the address list screen: it fetches the list, deletes an address and sets the default,
 * the last two by id. Every call repeats the same pipeline: check isViewAttached, show loading,
 * run the model's Flowable through RxScheduler and AutoDispose, then send code 0 to a view
 * callback, other codes to a toast of msg and thrown errors to onError. Loading is hidden at the
 * end in every case.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.AddressContract;
import com.jalmelio.JalmeLioShop.mvp.model.AddressModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the address list. */
public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    private AddressContract.Model mModel;
    private Context mContext;

    /**
     * The model is created here from the Context, so each presenter has its own.
     */
    public AddressPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new AddressModel(mContext);
    }

    @Override
    public void getAddressList() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getAddressList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // getData() is passed straight through, so a null list reaches the view as
                        // null.
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取收货地址", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void deleteAddress(int id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.deleteAddress(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Only the code is checked; the view is told of the delete but gets no
                        // data, so any refresh of the list is up to the view.
                        mView.successDelete();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("删除地址", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void setDefault(int id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setDefault(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // As with delete, success carries no data, so the view is told of the
                        // change but not given the new default.
                        mView.successDefault();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // Each operation has its own label, so the log and the toast say which step
                    // failed.
                    mView.onError("设置默认地址", throwable);
                    mView.hideLoading();
                });
    }
}
