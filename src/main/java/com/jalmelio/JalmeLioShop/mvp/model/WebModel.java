/*
 * Loads share-poster data with one no-argument call on the API service obtained through
 * RetrofitManager with the held Context. The Flowable is returned unchanged and unsubscribed for
 * the caller.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.ShareEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.WebContract;

import io.reactivex.Flowable;

/**
 * Description: <WebModel>
 */

public class WebModel implements WebContract.Model {

    private Context mContext;

    public WebModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<ShareEntity>> getSharePoster() {
        return RetrofitManager.getInstance().getApiService(mContext).getSharePoster();
    }
}
