/*
 * Loads the goods categories, and one page of goods for a category id. Both requests check for an
 * attached view, show loading and hide it on every outcome. Code 0 goes to the view, other codes
 * are toasted with the server's message, and thrown errors go to onError.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.GoodsContract;
import com.jalmelio.JalmeLioShop.mvp.model.GoodsModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the categories and their paged goods. */
public class GoodsPresenter extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter {

    private GoodsContract.Model mModel;
    private Context mContext;

    public GoodsPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new GoodsModel(mContext);
    }

    @Override
    public void getGoodsType() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getGoodsType()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successType(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取商品分类", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void getGoodsList(int page, int id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // page and id are passed unchanged; no page state is kept, so the caller chooses both on
        // every call.
        mModel.getGoodsList(page, id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // The whole response goes to successGoods, while successType gets only the
                        // data, so the goods callback sees the full paged reply.
                        mView.successGoods(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取商品列表", throwable);
                    mView.hideLoading();
                });
    }
}
