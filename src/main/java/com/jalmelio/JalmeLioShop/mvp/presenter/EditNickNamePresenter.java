/*
 * Sends a new nickname through the model and reports the outcome to the view. Code 0 calls
 * onSuccess with no data, any other code toasts the server's message, and a thrown error goes to
 * onError; loading is hidden in each case.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.EditNickNameContract;
import com.jalmelio.JalmeLioShop.mvp.model.EditNickNameModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for changing the nickname. */
public class EditNickNamePresenter extends BasePresenter<EditNickNameContract.View> implements EditNickNameContract.Presenter {

    private EditNickNameContract.Model mModel;
    private Context mContext;

    public EditNickNamePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new EditNickNameModel(mContext);
    }

    @Override
    public void setName(String name) {
        // Without an attached view the request is skipped entirely, including the loading
        // indicator.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setName(name)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.onSuccess();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    // Hidden after either branch, so a rejected name still clears loading.
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("修改昵称", throwable);
                    mView.hideLoading();
                });
    }
}
