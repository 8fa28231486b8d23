/*
 * Model for the home screen with three independent calls to the API service from RetrofitManager:
 * index data, the unread notices holder, and a page of records as GoodCollectionBean. The Context
 * kept by the constructor is used for every later getApiService call.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.HomeDataEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.HomeContract;

import io.reactivex.Flowable;

public class HomeModel implements HomeContract.Model {
    private Context mContext;

    public HomeModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<HomeDataEntity>> getIndexData() {
        return RetrofitManager.getInstance().getApiService(mContext).getIndexData();
    }

    @Override
    public Flowable<BaseObjectBean<NoReadEntity>> getNoReadNotices() {
        // Calls the same service method as MyModel.getNoReadNotices, so both screens receive the
        // same NoReadEntity response shape.
        return RetrofitManager.getInstance().getApiService(mContext).getNoReadNotices();
    }

    @Override
    public Flowable<BaseObjectBean<GoodCollectionBean>> getRecordList(int page) {
        return RetrofitManager.getInstance().getApiService(mContext).getRecordList(page);
    }
}
