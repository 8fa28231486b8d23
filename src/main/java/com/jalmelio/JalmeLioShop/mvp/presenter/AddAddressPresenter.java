/*
 * Loads the address form data and saves an address. Each call checks for an attached view, shows
 * loading, runs the model's Flowable on io with results on the main thread, and ties the
 * subscription to the view through AutoDispose. Code 0 goes to the view's success callbacks, other
 * codes show msg as a toast, and a thrown error goes to onError; loading is hidden in every case.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.AddAddressContract;
import com.jalmelio.JalmeLioShop.mvp.model.AddAddressModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for adding or editing an address. */
public class AddAddressPresenter extends BasePresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    /**
     * Built in the constructor from the same Context, so the model and the presenter share it.
     */
    private AddAddressContract.Model mModel;
    private Context mContext;

    public AddAddressPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new AddAddressModel(mContext);
    }

    @Override
    public void getInnerData(int id) {
        // Without a view the call does nothing: no loading and no request.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getInnerData(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Both callbacks read getData(); if it is null, RxJava catches the
                        // NullPointerException thrown here and sends it to the error lambda below.
                        mView.successRegion(bean.getData().getRegion_list());
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    // Hidden after the branch, so both the success path and the error-code path
                    // close the loading.
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取地址信息", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void saveAddress(int id, String consignee, String mobile, int province, int city, int county, String address, int is_default) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // An id of 0 saves a new address, as noted on AddressDataEntity; the other fields go to
        // the model unchanged.
        mModel.saveAddress(id, consignee, mobile, province, city, county, address, is_default)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Whatever the reply carries as data is handed to the view as is.
                        mView.successSave(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // onError logs and toasts the label; hideLoading follows so that a failed save
                    // does not leave loading on screen.
                    mView.onError("保存地址", throwable);
                    mView.hideLoading();
                });
    }
}
