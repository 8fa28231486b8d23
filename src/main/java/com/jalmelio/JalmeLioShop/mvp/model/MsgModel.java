/*
 * Model for the Msg screens: unread stats, a paged list filtered by type, and marking items read.
 * Each call is forwarded to the API service from RetrofitManager with the stored Context, and the
 * Flowable comes back unchanged.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.MsgEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.MsgContract;

import io.reactivex.Flowable;

public class MsgModel implements MsgContract.Model {
    private Context mContext;

    public MsgModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<NoReadEntity>> getNoReadStats() {
        return RetrofitManager.getInstance().getApiService(mContext).getNoReadStats();
    }

    /**
     * type is sent as a raw string ahead of page.
     */
    @Override
    public Flowable<BasePageBean<MsgEntity>> getMsgList(String type, int page) {
        return RetrofitManager.getInstance().getApiService(mContext).getMsgList(type,page);
    }

    @Override
    public Flowable<NullableResponse> setRead(String ids, int type) {
        // Here ids is one String and type is an int, while getMsgList takes type as a String, so
        // the two type parameters are not interchangeable.
        return RetrofitManager.getInstance().getApiService(mContext).setRead(ids,type);
    }
}
