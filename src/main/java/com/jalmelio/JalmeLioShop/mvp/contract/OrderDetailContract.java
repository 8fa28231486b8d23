/*
 * Declares the roles for one order's detail screen: loading it, cancelling it, setting it as
 * received, and moving it to another address, all keyed by order_id.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.OrderDetailEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface OrderDetailContract {
    interface View extends BaseView {
        void onSuccess(OrderDetailEntity orderDetailEntity);
        void successCancel();
        void successReceived();
        void successChange();
    }

    interface Presenter {
        void getOrderDetail(int order_id);
        void setCancel(int order_id);
        void setReceived(int order_id);
        /**
         * setChangeAddress takes the order_id and the address_id to switch to. The three action
         * calls return NullableResponse, so their callbacks take no arguments.
         */
        void setChangeAddress(int order_id,int address_id);
    }

    interface Model {
        Flowable<BaseObjectBean<OrderDetailEntity>> getOrderDetail(int order_id);
        Flowable<NullableResponse> setCancel(int order_id);
        Flowable<NullableResponse> setReceived(int order_id);
        Flowable<NullableResponse> setChangeAddress(int order_id, int address_id);
    }
}
