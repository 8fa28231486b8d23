/*
 * Loads the hot search words and one page of results for a keyword, each with its own success
 * callback. Both calls return early when no view is attached, show loading, subscribe through
 * RxScheduler.Flo_io_main() and bindAutoDispose(), and branch on the code. Code 0 reaches the
 * view, other codes toast the server msg, and errors go to onError. Loading is hidden at the end
 * of every path.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.http.RxScheduler;
import com.jalmelio.JalmeLioShop.mvp.contract.SearchContract;
import com.jalmelio.JalmeLioShop.mvp.model.SearchModel;
import com.jalmelio.JalmeLioShop.tool.ToastUtil;

/** Presenter for the hot words and the paged search results. */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    private SearchContract.Model mModel;
    private Context mContext;

    public SearchPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new SearchModel(mContext);
    }

    @Override
    public void getSearchHots() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getSearchHots()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // successHots gets only getData(), with no filtering or ordering here.
                        mView.successHots(bean.getData());
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("获取搜索热词", throwable);
                    mView.hideLoading();
                });
    }

    /**
     * page comes before keyword here, the reverse of how a caller might think of it. An empty
     * keyword is still sent.
     */
    @Override
    public void getSearchResult(int page, String keyword) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getSearchResult(page, keyword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // The whole bean goes to successResult, unlike successHots, so paging data
                        // travels with the results.
                        mView.successResult(bean);
                    } else {
                        ToastUtil.showMsg(mContext, bean.getMsg());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError("搜索商品", throwable);
                    mView.hideLoading();
                });
    }
}
