/*
 * Centered popup with two buttons, each closing the popup and then calling the matching method of
 * the listener.
 */
package com.jalmelio.JalmeLioShop.ui.dialog;

import android.content.Context;

import com.jalmelio.JalmeLioShop.R;
import com.lxj.xpopup.core.CenterPopupView;

/** First-launch privacy notice: agree or leave. */
public class PrivacyDialog extends CenterPopupView {
    private final onClickListener mListener;

    public PrivacyDialog(Context context, onClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_privacy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // dismiss runs before the callback, so with either button the popup is already being
            // closed when the listener acts.
            dismiss();
            mListener.onCancel();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            mListener.onConfirm();
        });
    }

    /**
     * cancel is wired to tv_cancel and confirm to tv_sure; both methods must be implemented.
     */
    public interface onClickListener {
        void onCancel();

        void onConfirm();
    }
}
