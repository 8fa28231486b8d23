/*
 * Declares the roles for a cart screen: listing cart entries, deleting entries and changing an
 * entry's quantity, with each result delivered through its own View callback.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseArrayBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.CarListEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface CarContract {
    interface View extends BaseView {
        void onSuccess(List<CarListEntity> carList);
        void successDelete();
        void successChange(String id,int num);
    }
    interface Presenter {
        void getCarList();
        void deleteCar(String id);
        /**
         * The Model request carries only id and action. num exists only on the Presenter side and
         * comes back in successChange, whose id is a String.
         */
        void numChange(int id,String action,int num);
    }
    interface Model {
        Flowable<BaseArrayBean<CarListEntity>> getCarList();
        Flowable<NullableResponse> deleteCar(String id);
        Flowable<NullableResponse> numChange(int id,String action);
    }
}
