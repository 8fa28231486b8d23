/*
 * Asks the model for version data and passes it to successUpdate on code 0. Other codes are
 * toasted, thrown errors go to onError, and loading is hidden on every path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.MainContract;
import com.jalmelio.JalmeLioShop.mvp.model.MainModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the version check on start. */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private MainContract.Model mModel;
    private Context mContext;

    public MainPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new MainModel(mContext);
    }

    @Override
    public void getVersion() {
        // If no view is attached the check is skipped silently, with no retry.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getVersion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Whether an update is needed is not judged here; the view gets the data
                        // as returned.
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
}
