/*
 * Loads one feedback record by id and hands its data to the view. A non-zero code is toasted with
 * the server's message and a thrown error goes to onError, with loading hidden on all paths.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.FbDetailContract;
import com.jalmelio.JalmeLioShop.mvp.model.FbDetailModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for one feedback record. */
public class FbDetailPresenter extends BasePresenter<FbDetailContract.View> implements FbDetailContract.Presenter {

    private FbDetailContract.Model mModel;
    private Context mContext;

    public FbDetailPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new FbDetailModel(mContext);
    }

    @Override
    public void feedbackDetail(int id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.feedbackDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Only bean.getData() reaches the view, unlike FbRecordPresenter, which
                        // passes the whole response.
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取反馈详情", throwable);
                    mView.hideLoading();
                });
    }
}
