/*
 * Model for the starred goods list: getStarList loads one page of GoodCollectionBean.GoodsData,
 * and deleteStar sends an action and ids. Both go through the API service from RetrofitManager
 * with the stored Context.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.MyCollectionContract;

import io.reactivex.Flowable;

public class MyCollectionModel implements MyCollectionContract.Model {
    private Context mContext;

    public MyCollectionModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getStarList(int page) {
        // Uses the same GoodsData element type as GoodsModel.getGoodsList, so one item class
        // serves both lists.
        return RetrofitManager.getInstance().getApiService(mContext).getStarList(page);
    }

    /**
     * Sends two strings, action first, then ids. Both are Strings, so swapping them compiles but
     * changes the request.
     */
    @Override
    public Flowable<NullableResponse> deleteStar(String action, String ids) {
        return RetrofitManager.getInstance().getApiService(mContext).deleteStar(action,ids);
    }
}
