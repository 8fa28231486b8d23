/*
 * Loads one page of feedback records and hands the whole response object, not just its data, to
 * the view. The view therefore sees everything the reply carries for that page. A non-zero code is
 * toasted and a thrown error goes to onError; loading is hidden either way.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.FbRecordContract;
import com.jalmelio.JalmeLioShop.mvp.model.FbRecordModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the paged feedback records. */
public class FbRecordPresenter extends BasePresenter<FbRecordContract.View> implements FbRecordContract.Presenter {

    private FbRecordContract.Model mModel;
    private Context mContext;

    public FbRecordPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new FbRecordModel(mContext);
    }

    @Override
    public void feedbackList(int page) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Each call fetches only the page asked for; no page counter is kept here, so the caller
        // supplies every page number.
        mModel.feedbackList(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取反馈列表", throwable);
                    mView.hideLoading();
                });
    }
}
