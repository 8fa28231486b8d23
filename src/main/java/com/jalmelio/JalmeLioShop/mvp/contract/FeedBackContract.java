/*
 * Declares the roles for a feedback form: loading the form data, sending an image by its path, and
 * submitting a typed feedback entry.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.FeedbackBean;
import com.jalmelio.JalmeLioShop.entity.ShareEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface FeedBackContract {
    interface View extends BaseView {
        void onSuccess(FeedbackBean feedbackBean);
        void successImage(ShareEntity shareEntity);
        void successSubmit();
    }

    interface Presenter {
        void getPublishData();
        /**
         * type_id is an int while content and img are Strings, and submitPublish reports through
         * successSubmit with no data.
         */
        void submitPublish(int type_id,String content,String img);
        /**
         * image takes a path String, and its result arrives in successImage as a ShareEntity.
         */
        void image(String imagePath);
    }

    interface Model {
        Flowable<BaseObjectBean<FeedbackBean>> getPublishData();
        Flowable<NullableResponse> submitPublish(int type_id,String content,String img);
        Flowable<BaseObjectBean<ShareEntity>> image(String imagePath);
    }
}
