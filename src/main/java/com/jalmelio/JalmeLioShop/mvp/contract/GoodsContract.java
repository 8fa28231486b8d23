/*
 * Declares the roles for a goods catalogue: loading the goods types, and loading pages of goods by
 * page number and id.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseArrayBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.GoodsTypeEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface GoodsContract {
    interface View extends BaseView {
        void successType(List<GoodsTypeEntity> goodsTypeEntityList);
        void successGoods(BasePageBean<GoodCollectionBean.GoodsData> goodsDataBeanList);
    }

    interface Presenter {
        void getGoodsType();
        /**
         * The Model returns types in a BaseArrayBean but successType takes a plain List. Goods
         * keep their BasePageBean wrapper all the way to successGoods.
         */
        void getGoodsList(int page,int id);
    }

    interface Model {
        Flowable<BaseArrayBean<GoodsTypeEntity>> getGoodsType();
        Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getGoodsList(int page, int id);
    }
}
