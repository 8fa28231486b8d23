/*
 * Loads three independent parts of the "my" screen: my data, the unread notice count and the order
 * statistics. Each part has its own request and its own success callback on the view. Every method
 * checks attachment, shows loading, and subscribes through RxScheduler.Flo_io_main() and
 * bindAutoDispose(). It then passes getData() on when code is 0 and otherwise toasts the server
 * msg. Each call shows and hides loading on its own, and nothing here counts how many calls are in
 * flight.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.MyContract;
import com.jalmelio.JalmeLioShop.mvp.model.MyModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the my tab. */
public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    private MyContract.Model mModel;
    private Context mContext;

    public MyPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new MyModel(mContext);
    }

    @Override
    public void getMyData() {
        // With no attached view, nothing is requested and no loading appears, so a call made
        // before attach or after detach is dropped, not queued.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getMyData()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Only code 0 counts as success; any other code, including a positive one,
                    // ends in a toast and never reaches success().
                    if (bean.getCode() == 0) {
                        mView.success(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // Network or parsing errors skip the toast and go to onError with this label.
                    // hideLoading still follows, so the indicator closes.
                    mView.onError("获取我的数据", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void getNoReadNotices() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getNoReadNotices()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successNoRead gets getData() unchanged; this presenter does no counting
                        // of its own.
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

    @Override
    public void getOrderStats() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getOrderStats()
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
                    mView.onError("获取订单统计", throwable);
                    mView.hideLoading();
                });
    }
}
