/*
 * Fetches share poster data for its view. When a view is attached, getSharePoster shows loading
 * and requests from WebModel. It passes the data to onSuccess on code 0 or toasts the server
 * message otherwise, then hides loading after success or error.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.WebContract;
import com.jalmelio.JalmeLioShop.mvp.model.WebModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {

    private WebContract.Model mModel;
    /**
     * Held for toasts on non-zero codes; the model is given the same Context in the constructor.
     */
    private Context mContext;

    public WebPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new WebModel(mContext);
    }

    @Override
    public void getSharePoster() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getSharePoster()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Any non-zero code is shown to the user only as a toast, and no view callback
                    // runs for it.
                    if (bean.getCode() == 0) {
                        mView.onSuccess(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取分享海报", throwable);
                    mView.hideLoading();
                });
    }

}
