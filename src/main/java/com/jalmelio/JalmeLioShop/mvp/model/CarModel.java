/*
 * Model for the car list: getCarList, deleteCar and numChange each get the API service from
 * RetrofitManager with the stored Context and return its Flowable without subscribing.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseArrayBean;
import com.jalmelio.JalmeLioShop.entity.CarListEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.CarContract;

import io.reactivex.Flowable;

public class CarModel implements CarContract.Model {
    private Context mContext;

    public CarModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Flowable<BaseArrayBean<CarListEntity>> getCarList() {
        return RetrofitManager.getInstance().getApiService(mContext).getCarList();
    }

    @Override
    public Flowable<NullableResponse> deleteCar(String ids) {
        // ids travels as one String, so any group of ids must already be combined into it by the
        // caller.
        return RetrofitManager.getInstance().getApiService(mContext).deleteCar(ids);
    }

    @Override
    public Flowable<NullableResponse> numChange(int id, String action) {
        // action is forwarded as a raw String next to the item id; nothing here checks its value.
        return RetrofitManager.getInstance().getApiService(mContext).numChange(id,action);
    }
}
