/*
 * Declares the roles for fetching version data. The Model returns it inside BaseObjectBean, and
 * successUpdate receives the VersionEntity itself.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.VersionEntity;

import io.reactivex.Flowable;

public interface MainContract {
    interface View extends BaseView {
        void successUpdate(VersionEntity versionEntity);
    }

    interface Presenter {
        void getVersion();
    }

    interface Model {
        Flowable<BaseObjectBean<VersionEntity>> getVersion();
    }
}
