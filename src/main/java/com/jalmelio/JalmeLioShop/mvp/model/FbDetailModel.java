/*
 * feedbackDetail passes the int id to the API service from RetrofitManager, built with the stored
 * Context, and returns the Flowable<BaseObjectBean<FeedbackDetailBean>> unchanged, so subscribing
 * is left to the caller.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.FeedbackDetailBean;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.FbDetailContract;

import io.reactivex.Flowable;

public class FbDetailModel implements FbDetailContract.Model {
    private Context mContext;

    public FbDetailModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<FeedbackDetailBean>> feedbackDetail(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).feedbackDetail(id);
    }
}
