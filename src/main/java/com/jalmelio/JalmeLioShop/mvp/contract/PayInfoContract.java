/*
 * Declares the roles for querying a payment result by record_id. The result comes back through
 * onSuccess as the same PayDataBean type that OrderPayContract loads.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;

import io.reactivex.Flowable;

public interface PayInfoContract {
    interface View extends BaseView {
        void onSuccess(PayDataBean payDataBean);
    }

    interface Presenter {
        void queryPayResult(int record_id);
    }

    interface Model {
        Flowable<BaseObjectBean<PayDataBean>> queryPayResult(int record_id);
    }
}
