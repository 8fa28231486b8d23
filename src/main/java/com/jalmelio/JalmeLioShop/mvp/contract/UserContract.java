/*
 * Declares the Model, View and Presenter for loading base info and setting the avatar. Both Model
 * calls yield BaseObjectBean<InfoEntity>, and View has a separate InfoEntity callback for each.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.InfoEntity;

import io.reactivex.Flowable;

public interface UserContract {
    interface Model{
        Flowable<BaseObjectBean<InfoEntity>> getBaseInfo();
        Flowable<BaseObjectBean<InfoEntity>> setAvatar(String avatar);
    }
    interface View extends BaseView{
        void onSuccess(InfoEntity info);
        void successAvatar(InfoEntity info);
    }
    interface Presenter{
        void getBaseInfo();
        void setAvatar(String avatar);
    }
}
