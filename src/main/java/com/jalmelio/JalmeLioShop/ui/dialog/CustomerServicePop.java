/*
 * Shows the given phone number in a centered popup and forwards taps on the number and on the
 * close icon to one listener.
 */
package com.jalmelio.JalmeLioShop.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;
import com.lxj.xpopup.core.CenterPopupView;

/** Customer service number; img_close_service and tv_link_tel (copy) go to the caller's listener. */
public class CustomerServicePop extends CenterPopupView {
    /**
     * Shared by both views, so the caller tells them apart by view id; nothing here dismisses the
     * popup.
     */
    private final View.OnClickListener mListener;
    private final String mTel;

    public CustomerServicePop(Context context, View.OnClickListener listener, String tel, String time) {
        super(context);
        mListener = listener;
        mTel = tel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_customer_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTel = findViewById(R.id.tv_link_tel);
        // The number is shown exactly as passed in, with no formatting.
        tvTel.setText(mTel);
        tvTel.setOnClickListener(mListener);
        findViewById(R.id.img_close_service).setOnClickListener(mListener);
    }
}
