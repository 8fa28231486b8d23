/*
 * Declares the roles for messages: a paged list filtered by a type String, unread statistics, and
 * marking messages as read. Each has its own View callback.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.MsgEntity;
import com.jalmelio.JalmeLioShop.entity.NoReadEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface MsgContract {
    interface View extends BaseView {
        void successMsg(BasePageBean<MsgEntity> basePageBean);
        void onSuccess(NoReadEntity noReadEntity);
        void successRead();
    }

    interface Presenter {
        void getMsgList(String type,int page);
        void getNoReadStats();
        /**
         * ids is one String rather than a list. type is an int here, while getMsgList takes its
         * type as a String.
         */
        void setRead(String ids,int type);
    }

    interface Model {
        Flowable<BasePageBean<MsgEntity>> getMsgList(String type, int page);
        Flowable<BaseObjectBean<NoReadEntity>> getNoReadStats();
        Flowable<NullableResponse> setRead(String ids,int type);
    }
}
