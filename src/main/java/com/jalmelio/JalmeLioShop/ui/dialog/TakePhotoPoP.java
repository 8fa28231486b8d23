/*
 * Bottom popup whose three buttons all report to one caller-supplied listener.
 */
package com.jalmelio.JalmeLioShop.ui.dialog;

import android.content.Context;
import android.view.View;

import com.jalmelio.JalmeLioShop.R;
import com.lxj.xpopup.core.BottomPopupView;

/** Bottom sheet: take a photo, pick one, or cancel; clicks go to the caller's listener. */
public class TakePhotoPoP extends BottomPopupView {
    /**
     * Set once at construction and attached to the buttons in onCreate.
     */
    private final View.OnClickListener mListener;

    public TakePhotoPoP(Context context, View.OnClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_take_photo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener tells takePhotoBtn, pickPhotoBtn and cancelBtn apart by id. This popup
        // dismisses itself for none of them, cancel included.
        findViewById(R.id.takePhotoBtn).setOnClickListener(mListener);
        findViewById(R.id.pickPhotoBtn).setOnClickListener(mListener);
        findViewById(R.id.cancelBtn).setOnClickListener(mListener);
    }
}
