/*
 * Presenter for the user profile. getBaseInfo loads basic info into onSuccess, and setAvatar sends
 * an image string and reports through successAvatar. Both follow the same pattern: skip when no
 * view is attached, show loading, treat code 0 as success and toast the server message otherwise,
 * then hide loading on success or error.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.UserContract;
import com.jalmelio.JalmeLioShop.mvp.model.UserModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {

    private UserContract.Model mModel;
    /**
     * Needed only for toasts; the model receives the same Context separately in the constructor.
     */
    private Context mContext;

    public UserPresenter(Context mContext) {
        mModel = new UserModel(mContext);
        this.mContext = mContext;
    }

    @Override
    public void getBaseInfo() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getBaseInfo()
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
                    mView.onError("获取基本信息数据", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void setAvatar(String base64_img) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setAvatar(base64_img)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successAvatar(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // hideLoading follows onError so a failed request does not leave the loading
                    // indicator showing.
                    mView.onError("修改头像", throwable);
                    mView.hideLoading();
                });
    }
}
