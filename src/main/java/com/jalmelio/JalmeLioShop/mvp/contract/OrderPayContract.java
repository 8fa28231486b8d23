/*
 * Declares the roles for paying an order: loading pay data by orderId, and submitting a payment
 * with a payType and a sub int.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;
import com.jalmelio.JalmeLioShop.entity.PayEntity;

import io.reactivex.Flowable;

public interface OrderPayContract {
    interface View extends BaseView {
        void onSuccess(PayDataBean payDataBean);
        void successPay(PayEntity payEntity);
        @Deprecated
        void successTestPay(Object object);
    }

    interface Presenter {
        void getPayData(int orderId);
        void submitPay(int orderId,int payType,int sub);
        @Deprecated
        void testPay(int orderId);
    }

    interface Model {
        Flowable<BaseObjectBean<PayDataBean>> getPayData(int orderId);
        Flowable<BaseObjectBean<PayEntity>> submitPay(int orderId,int payType,int sub);
        @Deprecated
        Flowable<BaseObjectBean<Object>> pay(int orderId);
    }
}
