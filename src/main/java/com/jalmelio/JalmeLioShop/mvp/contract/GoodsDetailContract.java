/*
 * Declares the roles for a goods detail screen: loading details by id, adding or cancelling a
 * star, and adding the item to the car with attr and num.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.GoodsDetailEntity;
import com.jalmelio.JalmeLioShop.http.NullableResponse;

import io.reactivex.Flowable;

public interface GoodsDetailContract {
    interface View extends BaseView {
        void successDetail(GoodsDetailEntity goodsDetailEntity);
        void successStar();
        void successCancel();
        void successAddCar();
    }

    interface Presenter {
        void getGoodsDetail(int id);
        void starAdd(int id);
        void starCancel(int id);
        /**
         * num is passed as a String here. The star, cancel and car calls return NullableResponse,
         * so their View callbacks carry no data.
         */
        void carAdd(int id, String attr, String num);
    }

    interface Model {
        Flowable<BaseObjectBean<GoodsDetailEntity>> getGoodsDetail(int id);
        Flowable<NullableResponse> starAdd(int id);
        Flowable<NullableResponse> starCancel(int id);
        Flowable<NullableResponse> carAdd(int id, String attr, String num);
    }
}
