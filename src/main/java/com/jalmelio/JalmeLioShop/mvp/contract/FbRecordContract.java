/*
 * Declares the roles for paging through feedback records by page number. The Model returns a
 * BasePageBean, and the View's onSuccess takes that same BasePageBean type.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.FeedbackListBean;

import io.reactivex.Flowable;

public interface FbRecordContract {
    interface View extends BaseView {
        void onSuccess(BasePageBean<FeedbackListBean> listBean);
    }

    interface Presenter {
        void feedbackList(int page);
    }

    interface Model {
        Flowable<BasePageBean<FeedbackListBean>> feedbackList(int page);
    }
}
