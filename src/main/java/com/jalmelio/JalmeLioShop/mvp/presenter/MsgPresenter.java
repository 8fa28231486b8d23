/*
 * Serves the message screens with three independent requests: one page of notices of a given type,
 * the unread counts, and marking notices read. Each guards on an attached view, shows loading and
 * calls the model. Code-0 results then go to a view callback, other codes have the server's
 * message toasted, and thrown errors go to onError, with loading hidden on every path. successRead
 * carries no data, and no other request is started here after marking read.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.MsgContract;
import com.jalmelio.JalmeLioShop.mvp.model.MsgModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the unread counts, the paged notices of a type and marking them read. */
public class MsgPresenter extends BasePresenter<MsgContract.View> implements MsgContract.Presenter {

    private MsgContract.Model mModel;
    private Context mContext;

    public MsgPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new MsgModel(mContext);
    }

    @Override
    public void getMsgList(String type, int page) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // type is a string here but an int in setRead; each is passed to the model exactly as
        // received.
        mModel.getMsgList(type, page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // The whole response goes to successMsg, so the view gets the paged reply
                        // rather than only its data.
                        mView.successMsg(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取消息列表", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void getNoReadStats() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getNoReadStats()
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
                    mView.onError("获取消息数量", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void setRead(String ids, int type) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // ids is passed as one string, unchanged; no splitting or check happens here.
        mModel.setRead(ids, type)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successRead();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("消息已读", throwable);
                    mView.hideLoading();
                });
    }
}
