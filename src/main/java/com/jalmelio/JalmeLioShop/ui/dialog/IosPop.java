/*
 * Centered confirm popup whose message and both button labels are supplied by the caller; both
 * buttons report to the same listener.
 */
package com.jalmelio.JalmeLioShop.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;
import com.lxj.xpopup.core.CenterPopupView;

/** Confirm popup; tv_cancel and tv_sure go to the caller's listener. */
public class IosPop extends CenterPopupView {
    /**
     * Receives both button clicks and has to check the clicked view's id, tv_cancel or tv_sure.
     * The popup never dismisses itself, so closing it is left to this listener.
     */
    private final View.OnClickListener mListener;
    private final String mContent;
    private final String mCancelText;
    private final String mSureText;

    public IosPop(Context context, View.OnClickListener listener, String content, String cancelText, String sureText) {
        super(context);
        mListener = listener;
        mContent = content;
        mCancelText = cancelText;
        mSureText = sureText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ios;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(mContent);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(mCancelText);
        tvCancel.setOnClickListener(mListener);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText(mSureText);
        tvSure.setOnClickListener(mListener);
    }
}
