/*
 * Model for the goods detail screen: it loads the detail, adds or cancels a star, and adds to the
 * car. Each call is forwarded to the API service from RetrofitManager with the stored Context. All
 * four calls key on the int goods id, and only carAdd also takes skuId and num.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.GoodsDetailEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.GoodsDetailContract;

import io.reactivex.Flowable;

public class GoodsDetailModel implements GoodsDetailContract.Model {
    private Context mContext;
    public GoodsDetailModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<GoodsDetailEntity>> getGoodsDetail(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).getGoodsDetail(id);
    }

    @Override
    public Flowable<NullableResponse> starAdd(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).starAdd(id);
    }

    @Override
    public Flowable<NullableResponse> starCancel(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).starCancel(id);
    }

    @Override
    public Flowable<NullableResponse> carAdd(int id, String skuId, String num) {
        // skuId and num are adjacent Strings, so swapping them still compiles but changes the
        // request.
        return RetrofitManager.getInstance().getApiService(mContext).carAdd(id,skuId,num);
    }
}
