/*
 * Model for goods browsing: getGoodsType fetches the type list as a BaseArrayBean, and
 * getGoodsList fetches one page of GoodCollectionBean.GoodsData for a cate_id. Both go through the
 * RetrofitManager API service with the stored Context.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseArrayBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.GoodsTypeEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.GoodsContract;

import io.reactivex.Flowable;

public class GoodsModel implements GoodsContract.Model {
    private Context mContext;

    public GoodsModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseArrayBean<GoodsTypeEntity>> getGoodsType() {
        return RetrofitManager.getInstance().getApiService(mContext).getGoodsType();
    }

    @Override
    public Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getGoodsList(int page, int cate_id) {
        // page comes before cate_id and both are ints, so the order must match the service's
        // parameters.
        return RetrofitManager.getInstance().getApiService(mContext).getGoodsList(page,cate_id);
    }
}
