/*
 * Declares the roles for search: loading hot search data, and loading pages of results for a
 * keyword.
 */
package com.jalmelio.JalmeLioShop.mvp.contract;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.base.BaseView;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.SearchHotEntity;

import io.reactivex.Flowable;

public interface SearchContract {
    interface View extends BaseView {
        void successHots(SearchHotEntity searchHotEntity);
        void successResult(BasePageBean<GoodCollectionBean.GoodsData> basePageBean);
    }

    interface Presenter {
        void getSearchHots();
        /**
         * Results come as a BasePageBean of GoodCollectionBean.GoodsData, the same type that
         * GoodsContract and MyCollectionContract return. page comes before keyword in the
         * arguments.
         */
        void getSearchResult(int page, String keyword);
    }

    interface Model {
        Flowable<BaseObjectBean<SearchHotEntity>> getSearchHots();
        Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getSearchResult(int page, String keyword);
    }
}
