/*
 * feedbackList forwards the page number to the API service and returns a Flowable of
 * BasePageBean<FeedbackListBean>. Page values pass through without range checks, so paging state
 * lives with the caller.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.FeedbackListBean;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.FbRecordContract;

import io.reactivex.Flowable;

public class FbRecordModel implements FbRecordContract.Model {
    private Context mContext;

    public FbRecordModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BasePageBean<FeedbackListBean>> feedbackList(int page) {
        return RetrofitManager.getInstance().getApiService(mContext).feedbackList(page);
    }
}
