/*
 * Keeps the Context passed at construction as the MsgDetailContract model and declares no request
 * methods of its own.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.mvp.contract.MsgDetailContract;

public class MsgDetailModel implements MsgDetailContract.Model {
    private Context mContext;

    public MsgDetailModel(Context mContext) {
        this.mContext = mContext;
    }
}
