/*
 * Declares the roles for the personal page: profile data, unread notices and order statistics.
 * These are three requests, each answered by a separate View callback.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.MyEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.entity.OrderStatsEntity;

import io.reactivex.Flowable;

public interface MyContract {
    interface View extends BaseView {
        void success(MyEntity myEntity);
        void successNoRead(NoReadEntity noReadEntity);
        void successOrder(OrderStatsEntity orderStatsEntities);
    }

    interface Presenter {
        void getMyData();
        void getNoReadNotices();
        void getOrderStats();
    }

    interface Model {
        Flowable<BaseObjectBean<MyEntity>> getMyData();
        Flowable<BaseObjectBean<NoReadEntity>> getNoReadNotices();
        /**
         * Each Model call wraps its entity in BaseObjectBean, while each View callback takes the
         * entity itself.
         */
        Flowable<BaseObjectBean<OrderStatsEntity>> getOrderStats();
    }
}
