/*
 * Model for the feedback form, with three server calls. getPublishData loads the form data, image
 * uploads one image and gets back a ShareEntity wrapper, and submitPublish sends type_id, content
 * and an images string. Each call obtains the API service through RetrofitManager with the stored
 * Context.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.FeedbackBean;
import com.jalmelio.JalmeLioShop.entity.ShareEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.FeedBackContract;

import io.reactivex.Flowable;

public class FeedBackModel implements FeedBackContract.Model {
    private Context mContext;

    public FeedBackModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<FeedbackBean>> getPublishData() {
        return RetrofitManager.getInstance().getApiService(mContext).getPublishData();
    }

    @Override
    public Flowable<NullableResponse> submitPublish(int type_id, String content, String images) {
        return RetrofitManager.getInstance().getApiService(mContext).submitPublish(type_id,content,images);
    }

    @Override
    public Flowable<BaseObjectBean<ShareEntity>> image(String imageBase) {
        // imageBase arrives as a String, so any image content must already be turned into text by
        // the caller.
        return RetrofitManager.getInstance().getApiService(mContext).image(imageBase);
    }
}
