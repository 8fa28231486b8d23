/*
 * Declares a one-call MVP trio for the share poster: Model returns
 * Flowable<BaseObjectBean<ShareEntity>>, Presenter takes no arguments, and View's onSuccess
 * receives the ShareEntity.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.ShareEntity;

import io.reactivex.Flowable;

public interface WebContract {
    interface Model{
        Flowable<BaseObjectBean<ShareEntity>> getSharePoster();
    }
    interface View extends BaseView{
        void onSuccess(ShareEntity entity);
    }
    interface Presenter{
        void getSharePoster();
    }
}
