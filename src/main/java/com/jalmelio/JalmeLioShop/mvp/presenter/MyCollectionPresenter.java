/*
 * Turns two collection requests, loading one page and deleting entries, into calls on the attached
 * view. Each method follows the same order. It returns at once when no view is attached, then
 * shows loading. It then subscribes to the model's Flowable through RxScheduler.Flo_io_main() and
 * the view's bindAutoDispose(), and routes the response by its code. Code 0 reaches the view's
 * success callback. Any other code only shows the server's msg as a toast. A thrown error goes to
 * onError with a fixed action label. hideLoading is called on every one of these paths.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.MyCollectionContract;
import com.jalmelio.JalmeLioShop.mvp.model.MyCollectionModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the paged collection list. */
public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {

    private MyCollectionContract.Model mModel;
    private Context mContext;

    public MyCollectionPresenter(Context mContext) {
        this.mContext = mContext;
        // The model is built from the same context, and this presenter keeps its only reference.
        mModel = new MyCollectionModel(mContext);
    }

    @Override
    public void getStarList(int page) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getStarList(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // onSuccess receives the whole bean rather than getData(), so paging data
                    // stays with the list.
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取收藏列表", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void deleteStar(String action, String ids) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.deleteStar(action, ids)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // No payload comes back on success; the view only learns that the delete
                        // went through.
                        mView.successDelete();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("删除收藏", throwable);
                    mView.hideLoading();
                });
    }
}
