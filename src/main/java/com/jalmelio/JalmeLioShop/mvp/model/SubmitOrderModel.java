/*
 * Order-confirmation data access with two parallel paths. On the goods path, getOrderPage and
 * submitOrder send a leading 1 with goods_id, sku_id and num. On the cart path, OrderFromCar and
 * submitOrder2 send a leading 2 with cart_ids. Every call goes to the API service fetched through
 * RetrofitManager with the stored Context, and returns its Flowable unsubscribed.
 */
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

    private Context mContext;

    public SubmitOrderModel(Context context) {
        this.mContext = context;
    }

    /**
     * The leading 2 is the same value submitOrder2 sends with cart_ids, so keep both in step if it
     * changes.
     */
    @Override
    public Flowable<BaseObjectBean<OrderPageEntity>> OrderFromCar(String cart_ids) {
        return RetrofitManager.getInstance().getApiService(mContext).OrderFromCar(2, cart_ids);
    }

    @Override
    public Flowable<BaseObjectBean<OrderPageEntity>> getOrderPage(String goods_id, String sku_id, String num) {
        // Keep this constant in step with submitOrder, which also sends 1 along with goods_id,
        // sku_id and num.
        return RetrofitManager.getInstance().getApiService(mContext).getOrderPage(1, goods_id, sku_id, num);
    }

    @Override
    public Flowable<BaseObjectBean<OrderEntity>> submitOrder(int address_id, String goods_id, String sku_id, String num) {
        return RetrofitManager.getInstance().getApiService(mContext).submitOrder(1, address_id, goods_id, sku_id, num);
    }

    @Override
    public Flowable<BaseObjectBean<OrderEntity>> submitOrder2(int address_id, String cart_ids) {
        return RetrofitManager.getInstance().getApiService(mContext).submitOrder2(2, address_id, cart_ids);
    }
}
