/*
 * User-profile data access: getBaseInfo loads an InfoEntity, and setAvatar sends an image string
 * and gets an InfoEntity back. Both forward unchanged to the API service obtained through
 * RetrofitManager with the stored Context and return unsubscribed Flowables.
 */
package com.jalmelio.JalmeLioShop.mvp.model;

import android.content.Context;

import com.jalmelio.JalmeLioShop.base.BaseObjectBean;
import com.jalmelio.JalmeLioShop.entity.InfoEntity;
import com.jalmelio.JalmeLioShop.http.RetrofitManager;
import com.jalmelio.JalmeLioShop.mvp.contract.UserContract;

import io.reactivex.Flowable;

/**
 * Description: <UserModel>
 */

public class UserModel implements UserContract.Model {

    private Context mContext;

    public UserModel(Context context) {
        this.mContext = context;
    }

    @Override
    public Flowable<BaseObjectBean<InfoEntity>> getBaseInfo() {
        return RetrofitManager.getInstance().getApiService(mContext).getBaseInfo();
    }

    @Override
    public Flowable<BaseObjectBean<InfoEntity>> setAvatar(String img) {
        return RetrofitManager.getInstance().getApiService(mContext).setAvatar(img);
    }
}
