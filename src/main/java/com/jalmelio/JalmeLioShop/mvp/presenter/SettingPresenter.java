/*
 * Presenter for the settings screen. Each of its three requests first checks that a view is
 * attached, then shows loading, asks the SettingModel for a response and routes the result back to
 * the view. A response code of 0 counts as success and hands the data to a view callback; any
 * other code shows the server's message as a toast. Every success and error callback ends with
 * hideLoading, so the indicator opened before the call is closed on both paths.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.SettingContract;
import com.jalmelio.JalmeLioShop.mvp.model.SettingModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Built once in the constructor from the same Context and used for every request.
     */
    private SettingContract.Model mModel;
    /**
     * Kept so the subscribe callbacks can show ToastUtil messages.
     */
    private Context mContext;

    public SettingPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new SettingModel(mContext);
    }

    @Override
    public void getSetData() {
        // Returning before showLoading means no loading indicator is opened when there is no view
        // to close it.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getSetData()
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
                    mView.onError("获取设置数据", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void getVersion() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getVersion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successUpdate(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("版本升级", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void zhuxiao() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.zhuxiao()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    // Unlike the other two requests, the server message is toasted whatever the
                    // code, so a successful response also shows its message right after
                    // successZhuxiao.
                    if (response.getCode() == 0) {
                        mView.successZhuxiao();
                    }
                    ToastUtil.showMsg(mContext, response.getMsg());
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("注销账号", throwable);
                    mView.hideLoading();
                });
    }

}
