/*
 * Declares the roles for the settings screen: loading info data, checking the version, and calling
 * zhuxiao, each with its own View callback.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.InfoEntity;
import com.jalmelio.JalmeLioShop.entity.VersionEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface SettingContract {
    interface View extends BaseView {
        void onSuccess(InfoEntity infoEntity);
        void successUpdate(VersionEntity versionEntity);
        void successZhuxiao();
    }

    interface Presenter {
        void getSetData();
        void getVersion();
        void zhuxiao();
    }

    interface Model {
        Flowable<BaseObjectBean<InfoEntity>> getSetData();
        /**
         * getVersion has the same signature as in MainContract and returns a VersionEntity inside
         * BaseObjectBean. zhuxiao returns NullableResponse, so successZhuxiao takes no data.
         */
        Flowable<BaseObjectBean<VersionEntity>> getVersion();
        Flowable<NullableResponse> zhuxiao();
    }
}
