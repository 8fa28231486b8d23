package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.SubmitOrderContract;

import io.reactivex.Flowable;

/**
 * Description: <SubmitOrderModel>
 */

public class SubmitOrderModel implements SubmitOrderContract.Model {

    /**
     * The Context is kept and handed to getApiService on each call.
     */
    private Context mContext;

    public SubmitOrderModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<OrderPageEntity>> OrderFromCar(String cart_id) {
        // The leading constant is fixed per method and hidden from callers: 2 here and in
        // submitOrder2, 1 in getOrderPage and submitOrder.
        return RetrofitManager.getInstance().getApiService(mContext).OrderFromCar(2, cart_id);
    }

    @Override
    public Flowable<BaseObjectBean<OrderPageEntity>> getOrderPage(String cart_id, String option_id, String goods_num) {
        // Keep this constant in step with submitOrder, which also sends 1 along with option_id and
        // goods_num.
        return RetrofitManager.getInstance().getApiService(mContext).getOrderPage(1, cart_id, option_id, goods_num);
    }

    @Override
    public Flowable<BaseObjectBean<OrderEntity>> submitOrder(int address_id, String remarks, String option_id, String goods_num) {
        return RetrofitManager.getInstance().getApiService(mContext).submitOrder(1, address_id, remarks, option_id, goods_num);
    }

    @Override
    public Flowable<BaseObjectBean<OrderEntity>> submitOrder2(int address_id, String cart_id) {
        return RetrofitManager.getInstance().getApiService(mContext).submitOrder2(2, address_id, cart_id);
    }
}
