/*
 * Search data access: getSearchHots loads the hot-search entity, and getSearchResult loads one
 * page of goods for a keyword string. Both forward to the API service obtained through
 * RetrofitManager with the stored Context and return its Flowable unchanged.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.base.BasePageBean;
import com.jalmelio.JalmeLioShop.entity.GoodCollectionBean;
import com.jalmelio.JalmeLioShop.entity.SearchHotEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.SearchContract;

import io.reactivex.Flowable;

/**
 * Description: <SearchModel>
 */

public class SearchModel implements SearchContract.Model {

    private Context mContext;

    public SearchModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<SearchHotEntity>> getSearchHots() {
        return RetrofitManager.getInstance().getApiService(mContext).getSearchHots();
    }

    @Override
    public Flowable<BasePageBean<GoodCollectionBean.GoodsData>> getSearchResult(int page, String keywords) {
        return RetrofitManager.getInstance().getApiService(mContext).getSearchResult(page, keywords);
    }
}
