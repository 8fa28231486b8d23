/*
 * Forwards each call to the API service from
 * RetrofitManager.getInstance().getApiService(mContext), passing the Context given at
 * construction. Neither method subscribes to the Flowable it returns; the caller does.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.AddressDataEntity;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.AddAddressContract;

import io.reactivex.Flowable;

public class AddAddressModel implements AddAddressContract.Model {
    /**
     * Context handed to getApiService on every call for this model's whole life.
     */
    private Context mContext;

    public AddAddressModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseObjectBean<AddressDataEntity>> getInnerData(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).getInnerData(id);
    }

    @Override
    public Flowable<BaseObjectBean<AddressEntity>> saveAddress(int id,String name, String mobile, int province, int city, int county, String address, int is_default) {
        // Arguments pass through in signature order; province, city, county and is_default are all
        // ints, so swapping any two of them still compiles but changes the request.
        return RetrofitManager.getInstance().getApiService(mContext).saveAddress(id,name,mobile,province,city,county,address,is_default);
    }
}
