/*
 * Order-list data access: each method forwards its arguments unchanged to the same-named call on
 * the API service. That service comes from the RetrofitManager singleton, built with the stored
 * Context. The model keeps no state beyond that Context and never subscribes to the returned
 * Flowable, so the caller decides when the request runs and on which thread.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderTabEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderListContract;

import io.reactivex.Flowable;

/**
 * Description: <OrderListModel>
 */

public class OrderListModel implements OrderListContract.Model {

    /**
     * Kept for the model's lifetime and passed to getApiService on every call, since the service
     * is fetched again for each request rather than cached here.
     */
    private Context mContext;

    public OrderListModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BasePageBean<OrderEntity>> getOrderList(String flag, int page) {
        return RetrofitManager.getInstance().getApiService(mContext).getOrderList(flag, page);
    }

    @Override
    public Flowable<NullableResponse> setReceived(int order_id) {
        return RetrofitManager.getInstance().getApiService(mContext).setReceived(order_id);
    }

    @Override
    public Flowable<NullableResponse> setCancel(int order_id) {
        return RetrofitManager.getInstance().getApiService(mContext).setCancel(order_id);
    }

    @Override
    public Flowable<BaseObjectBean<OrderTabEntity>> getOrderTabs(String active_tab) {
        return RetrofitManager.getInstance().getApiService(mContext).getOrderTabs(active_tab);
    }
}
