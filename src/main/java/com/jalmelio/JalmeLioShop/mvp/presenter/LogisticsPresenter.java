/*
 * Loads express data for one order id and passes the reply's data to the view on code 0. Other
 * codes are toasted with the server's message, thrown errors go to onError, and loading is hidden
 * on every path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.LogisticsContract;
import com.jalmelio.JalmeLioShop.mvp.model.LogisticsModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for an order's express data. */
public class LogisticsPresenter extends BasePresenter<LogisticsContract.View> implements LogisticsContract.Presenter {

    private LogisticsContract.Model mModel;
    private Context mContext;

    public LogisticsPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new LogisticsModel(mContext);
    }

    @Override
    public void getExpressData(int orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // orderId goes to the model unchanged; no result is kept here, so each call makes a new
        // request.
        mModel.getExpressData(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取物流信息", throwable);
                    mView.hideLoading();
                });
    }
}
