/*
 * Declares the roles for loading auth result data with getAuthData, which takes no arguments. The
 * Model wraps AuthResultEntity in BaseObjectBean, and onSuccess receives the entity.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.AuthResultEntity;

import io.reactivex.Flowable;

public interface RealNameInfoContract {
    interface View extends BaseView {
        void onSuccess(AuthResultEntity authResultEntity);
    }

    interface Presenter {
        void getAuthData();
    }

    interface Model {
        Flowable<BaseObjectBean<AuthResultEntity>> getAuthData();
    }
}
