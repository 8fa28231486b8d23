/*
 * Looks up the payment result of one order by passing its id to the API service's queryPayResult,
 * fetched through RetrofitManager with the stored Context. The Flowable comes back unsubscribed,
 * so the caller controls when it runs.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.PayDataBean;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.PayInfoContract;

import io.reactivex.Flowable;

/**
 * Description: <PayInfoModel>
 */

public class PayInfoModel implements PayInfoContract.Model {

    private Context mContext;

    public PayInfoModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<PayDataBean>> queryPayResult(int order_id) {
        return RetrofitManager.getInstance().getApiService(mContext).queryPayResult(order_id);
    }
}
