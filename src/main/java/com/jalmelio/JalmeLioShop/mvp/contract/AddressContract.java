/*
 * Declares the roles for an address list screen: fetching all addresses, deleting one and marking
 * one as default. Presenter calls return void and report through View callbacks, while Model calls
 * return Flowables.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseArrayBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface AddressContract {
    interface View extends BaseView {
        void onSuccess(List<AddressEntity> addressEntityList);
        void successDelete();
        void successDefault();
    }

    interface Presenter {
        void getAddressList();
        void deleteAddress(int id);
        void setDefault(int id);
    }

    interface Model {
        Flowable<BaseArrayBean<AddressEntity>> getAddressList();
        /**
         * Delete and set-default both answer with a NullableResponse, so their View callbacks take
         * no arguments.
         */
        Flowable<NullableResponse> deleteAddress(int id);
        Flowable<NullableResponse> setDefault(int id);
    }
}
