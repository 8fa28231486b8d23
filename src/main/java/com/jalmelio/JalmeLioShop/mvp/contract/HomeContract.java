/*
 * Declares the roles for the home screen: index data, a paged record list and unread notices.
 * These are three requests, each with its own View callback.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.HomeDataEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;

import io.reactivex.Flowable;

public interface HomeContract {
    interface View extends BaseView {
        void onSuccess(HomeDataEntity homeDataEntity);
        void successRecord(GoodCollectionBean goodCollectionBean);
        void successNoRead(NoReadEntity noReadEntity);
    }

    interface Presenter {
        void getIndexData();
        void getRecordList(int page);
        void getNoReadNotices();
    }

    interface Model {
        Flowable<BaseObjectBean<HomeDataEntity>> getIndexData();
        /**
         * The record list comes as a BaseObjectBean around GoodCollectionBean, not as a
         * BasePageBean like the other paged lists.
         */
        Flowable<BaseObjectBean<GoodCollectionBean>> getRecordList(int page);
        Flowable<BaseObjectBean<NoReadEntity>> getNoReadNotices();
    }
}
