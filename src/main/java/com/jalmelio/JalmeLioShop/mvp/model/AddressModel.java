/*
 * Model for the address list: each method obtains the API service through RetrofitManager with the
 * stored Context and returns its Flowable untouched. The list call yields
 * BaseArrayBean<AddressEntity>, while delete and set-default both yield NullableResponse and are
 * keyed by one int id.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseArrayBean;
import com.jalmelio.JalmeLioShop.entity.AddressEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.AddressContract;

import io.reactivex.Flowable;

public class AddressModel implements AddressContract.Model {
    private Context mContext;

    public AddressModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseArrayBean<AddressEntity>> getAddressList() {
        return RetrofitManager.getInstance().getApiService(mContext).getAddressList();
    }

    @Override
    public Flowable<NullableResponse> deleteAddress(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).deleteAddress(id);
    }

    @Override
    public Flowable<NullableResponse> setDefault(int id) {
        return RetrofitManager.getInstance().getApiService(mContext).setDefault(id);
    }
}
