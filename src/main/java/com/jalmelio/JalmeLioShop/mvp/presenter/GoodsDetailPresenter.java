/*
 * Serves the goods detail screen with four independent requests: load one item, add a collect,
 * cancel it, and add to the cart. Each has an attached-view guard, shows loading and makes one
 * model call. Code 0 then goes to a view callback, any other code is toasted with the server's
 * message, and a thrown error goes to onError, with loading hidden on every path. The requests
 * share only the model and context from the constructor, and no item state is cached here.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.GoodsDetailContract;
import com.jalmelio.JalmeLioShop.mvp.model.GoodsDetailModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for goods detail, collecting and adding to the cart. */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {

    private GoodsDetailContract.Model mModel;
    private Context mContext;

    public GoodsDetailPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new GoodsDetailModel(mContext);
    }

    @Override
    public void getGoodsDetail(int id) {
        // A detached view means no request is issued and nothing is shown.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getGoodsDetail(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successDetail(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取商品详情", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void starAdd(int id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // starAdd and starCancel are separate calls, and this class keeps no collected flag, so
        // the caller picks which one applies.
        mModel.starAdd(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successStar();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("收藏商品", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void starCancel(int id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.starCancel(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.successCancel();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("取消收藏", throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void carAdd(int id, String sku_id, String num) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // sku_id and num travel as strings exactly as the caller gave them. No parsing or range
        // check happens here, so a count such as "0" or "-1" goes to the model as is.
        mModel.carAdd(id, sku_id, num)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successAddCar carries no data from the response.
                        mView.successAddCar();
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("加入购物车", throwable);
                    mView.hideLoading();
                });
    }
}
