/*
 * Declares the roles for loading one feedback entry by id. The Model wraps FeedbackDetailBean in
 * BaseObjectBean, while the View's onSuccess receives the bare bean.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.FeedbackDetailBean;

import io.reactivex.Flowable;

public interface FbDetailContract {
    interface View extends BaseView {
        void onSuccess(FeedbackDetailBean bean);
    }

    interface Presenter {
        void feedbackDetail(int id);
    }

    interface Model {
        Flowable<BaseObjectBean<FeedbackDetailBean>> feedbackDetail(int id);
    }
}
