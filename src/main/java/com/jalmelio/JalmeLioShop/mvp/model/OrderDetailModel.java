/*
 * Model for one order: it loads the order's detail and changes it through three actions: change
 * address, mark received and cancel. Each call is forwarded to the API service from
 * RetrofitManager with the stored Context, and every call takes the order's int id first.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.OrderDetailEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderDetailContract;

import io.reactivex.Flowable;

public class OrderDetailModel implements OrderDetailContract.Model {
    private Context mContext;

    public OrderDetailModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<OrderDetailEntity>> getOrderDetail(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).getOrderDetail(id);
    }

    @Override
    public Flowable<NullableResponse> setChangeAddress(int id, int address_id) {
        // id and address_id are both ints, so swapping them compiles but sends the wrong ids to
        // the service.
        return RetrofitManager.getInstance().getApiService(mContext).setChangeAddress(id,address_id);
    }

    @Override
    public Flowable<NullableResponse> setReceived(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).setReceived(id);
    }

    @Override
    public Flowable<NullableResponse> setCancel(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).setCancel(id);
    }
}
