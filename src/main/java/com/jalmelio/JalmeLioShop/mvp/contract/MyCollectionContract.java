/*
 * Declares the roles for the starred goods list: loading pages of GoodsData and deleting stars.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface MyCollectionContract {
    interface View extends BaseView {
        void onSuccess(BasePageBean<GoodCollectionBean.GoodsData> basePageBean);
        void successDelete();
    }

    interface Presenter {
        void getStarList(int page);
        /**
         * deleteStar takes an action String and takes ids as a single String rather than a list.
         * successDelete carries no data.
         */
        void deleteStar(String action, String ids);
    }

    interface Model {
        Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getStarList(int page);
        Flowable<NullableResponse> deleteStar(String action, String ids);
    }
}
