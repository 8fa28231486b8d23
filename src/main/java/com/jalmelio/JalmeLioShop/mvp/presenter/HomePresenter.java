/*
 * Feeds the home tab with three independent requests: the index data, a page of browse records,
 * and the unread notice count. Each checks for an attached view, shows loading and calls the
 * model. Code-0 data then goes to its own view callback, other codes have the server's message
 * toasted, and thrown errors go to onError. Loading is hidden every time.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.HomeContract;
import com.jalmelio.JalmeLioShop.mvp.model.HomeModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the home tab. */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeContract.Model mModel;
    private Context mContext;

    public HomePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new HomeModel(mContext);
    }

    @Override
    public void getIndexData() {
        // With no attached view there is no loading, no request and no callback.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getIndexData()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    // Hidden after either branch, so a non-zero code still ends the loading state.
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取首页数据", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void getRecordList(int page) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getRecordList(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Unlike the goods and feedback lists, only getData() goes to the view
                        // here, not the whole response.
                        mView.successRecord(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取浏览记录", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void getNoReadNotices() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Each call asks the model afresh; no count is cached between calls.
        mModel.getNoReadNotices()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successNoRead(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取未读消息数量", throwable);
                    mView.hideLoading();
                });
    }
}
