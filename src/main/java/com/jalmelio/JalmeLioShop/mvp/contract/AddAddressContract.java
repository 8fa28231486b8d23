/*
 * Declares the View, Presenter and Model roles for an address edit screen, which loads existing
 * address data by id and saves an address. Presenter methods return nothing, so results reach the
 * screen only through the View callbacks, while Model methods return RxJava Flowable streams.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.AddressDataEntity;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.entity.RegionBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AddAddressContract {
    interface View extends BaseView {
        void onSuccess(AddressDataEntity bean);
        void successSave(AddressEntity addressEntity);
        void successRegion(List<RegionBean> list);
    }

    interface Presenter {
        void getInnerData(int id);
        /**
         * Province, city and county are passed as int ids, and is_default is an int rather than a
         * boolean.
         */
        void saveAddress(int id,String consignee,String mobile,int province,int city,int county,String address,int is_default);
    }

    interface Model {
        Flowable<BaseObjectBean<AddressDataEntity>> getInnerData(int id);
        Flowable<BaseObjectBean<AddressEntity>> saveAddress(int id,String consignee,String mobile,int province,int city,int county,String address,int is_default);
    }
}
