/*
 * Builds its model from the given context and holds it with that context; beyond the constructor,
 * it offers the view only what BasePresenter provides.
 */
package com.jalmelio.JalmeLioShop.mvp.presenter;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BasePresenter;
import com.jalmelio.JalmeLioShop.mvp.contract.MsgDetailContract;
import com.jalmelio.JalmeLioShop.mvp.model.MsgDetailModel;

/** Presenter for the message detail; its contract declares no request. */
public class MsgDetailPresenter extends BasePresenter<MsgDetailContract.View> implements MsgDetailContract.Presenter {

    private MsgDetailContract.Model mModel;
    private Context mContext;

    public MsgDetailPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new MsgDetailModel(mContext);
    }
}
