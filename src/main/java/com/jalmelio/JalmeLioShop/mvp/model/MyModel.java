/*
 * Model for the personal page that bundles three independent calls: MyEntity data, unread notices
 * and order stats. Each fetches the API service from RetrofitManager with the stored Context. None
 * depends on another, so callers may issue them in any order or together.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.MyEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.entity.OrderStatsEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.MyContract;

import io.reactivex.Flowable;

public class MyModel implements MyContract.Model {
    private Context mContext;

    public MyModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<MyEntity>> getMyData() {
        return RetrofitManager.getInstance().getApiService(mContext).getMyData();
    }

    @Override
    public Flowable<BaseObjectBean<NoReadEntity>> getNoReadNotices() {
        return RetrofitManager.getInstance().getApiService(mContext).getNoReadNotices();
    }

    @Override
    public Flowable<BaseObjectBean<OrderStatsEntity>> getOrderStats() {
        return RetrofitManager.getInstance().getApiService(mContext).getOrderStats();
    }
}
