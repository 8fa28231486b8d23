/*
 * Declares the roles for the order list: tab data and paged orders, both selected by a type
 * String, plus cancel and received actions on one orderId.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.OrderEntity;
import com.jalmelio.JalmeLioShop.entity.OrderTabEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface OrderListContract {
    interface View extends BaseView {
        void onSuccess(BasePageBean<OrderEntity> basePageBean);
        void successTabs(OrderTabEntity tabs);
        void successCancel();
        void successReceived();
    }

    interface Presenter {
        void getOrderTabs(String type);
        /**
         * type selects the data in both getOrderTabs and getOrderList. Orders arrive as a
         * BasePageBean, while tabs come as a BaseObjectBean around OrderTabEntity.
         */
        void getOrderList(String type,int page);
        void setCancel(int orderId);
        void setReceived(int orderId);
    }

    interface Model {
        Flowable<BasePageBean<OrderEntity>> getOrderList(String type, int page);
        Flowable<BaseObjectBean<OrderTabEntity>> getOrderTabs(String type);
        Flowable<NullableResponse> setCancel(int orderId);
        Flowable<NullableResponse> setReceived(int orderId);
    }
}
