/*
 * Payment-step data access: getPayData forwards the order id, and submitPay forwards the order id
 * with the pay type and channel. Both go to the API service obtained through RetrofitManager with
 * the stored Context, and each returns its Flowable without subscribing.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;
import com.jalmelio.JalmeLioShop.entity.PayEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.OrderPayContract;

import io.reactivex.Flowable;

/**
 * Description: <OrderPayModel>
 */

public class OrderPayModel implements OrderPayContract.Model {

    private Context mContext;

    public OrderPayModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<PayDataBean>> getPayData(int order_id) {
        return RetrofitManager.getInstance().getApiService(mContext).getPayData(order_id);
    }

    @Override
    public Flowable<BaseObjectBean<PayEntity>> submitPay(int order_id, int pay_type, int pay_channel) {
        return RetrofitManager.getInstance().getApiService(mContext).submitPay(order_id, pay_type, pay_channel);
    }

    /**
     * Marked deprecated, and unlike getPayData and submitPay it takes only a type, with no order
     * id.
     */
    @Override
    @Deprecated
    public Flowable<BaseObjectBean<Object>> pay(int type) {
        return RetrofitManager.getInstance().getApiService(mContext).pay(type);
    }
}
