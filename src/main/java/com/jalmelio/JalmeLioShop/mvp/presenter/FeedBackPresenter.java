/*
 * Backs the feedback form with three independent requests: fetch the form's data, submit type,
 * content and image, and upload a picture. Each one checks for an attached view, shows loading and
 * calls the model. Code-0 data then goes to a view callback, other codes have the server's message
 * toasted, and a thrown error goes to onError. Loading is hidden on every path, and nothing in
 * this class ties an upload's result to a later submit.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.FeedBackContract;
import com.jalmelio.JalmeLioShop.mvp.model.FeedBackModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;
import com.jalmelio.JalmeLioShop.ui.activity.UserActivity;

/** Presenter for the feedback form; an image goes up as the png data URI UserActivity builds for the avatar. */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    private FeedBackContract.Model mModel;
    private Context mContext;

    public FeedBackPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new FeedBackModel(mContext);
    }

    @Override
    public void getPublishData() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getPublishData()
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
                    mView.onError("获取反馈类型", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void submitPublish(int type_id, String content, String img) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // type_id, content and img go to the model unchanged.
        mModel.submitPublish(type_id, content, img)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successSubmit();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("提交问题反馈", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void image(String imagePath) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The file at imagePath is converted by UserActivity.fileBase64String here, on the calling
        // thread, before the request is built. Only the request itself goes through the scheduler
        // composition. An exception from the conversion leaves image() directly instead of
        // reaching the error callback below.
        mModel.image(UserActivity.fileBase64String(imagePath))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // No copy of the upload's result is kept here; whatever submitPublish
                        // later sends as img comes from its caller.
                        mView.successImage(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("上传图片", throwable);
                    mView.hideLoading();
                });
    }
}
