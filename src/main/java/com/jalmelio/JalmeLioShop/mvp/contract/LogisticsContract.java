/*
 * Declares the roles for loading express data for one order by orderId. The Model wraps
 * ExpressEntity in BaseObjectBean, and onSuccess receives the entity itself.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.ExpressEntity;

import io.reactivex.Flowable;

public interface LogisticsContract {
    interface View extends BaseView {
        void onSuccess(ExpressEntity expressEntity);
    }

    interface Presenter {
        void getExpressData(int orderId);
    }

    interface Model {
        Flowable<BaseObjectBean<ExpressEntity>> getExpressData(int orderId);
    }
}
