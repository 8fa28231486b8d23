/*
 * Defines the three roles of the order-submission flow. Model returns Flowable server responses,
 * Presenter takes the same arguments with no return value, and View callbacks take the bare entity
 * types that Model wraps in BaseObjectBean. There are two paths: one keyed by goods id, sku id and
 * num, and one keyed by a cart id string. Each path has a page-load call and a submit call.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderPageEntity;

import io.reactivex.Flowable;

public interface SubmitOrderContract {
    interface Model {
        Flowable<BaseObjectBean<OrderPageEntity>> OrderFromCar(String cartIds);

        Flowable<BaseObjectBean<OrderPageEntity>> getOrderPage(String goodsId, String skuId, String num);

        Flowable<BaseObjectBean<OrderEntity>> submitOrder(int address_id, String goodsId, String skuId, String num);

        Flowable<BaseObjectBean<OrderEntity>> submitOrder2(int address_id, String cart_ids);
    }

    interface View extends BaseView {
        void successOrder(OrderPageEntity orderPageEntity);

        void successSubmit(OrderEntity orderEntity);
    }

    interface Presenter {
        void OrderFromCar(String cartIds);

        void getOrderPage(String goodsId, String skuId, String num);

        void submitOrder(int addressId, String goodsId, String skuId, String num);

        void submitOrder2(int addressId,String cardIds);
    }
}
