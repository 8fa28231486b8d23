/*
 * Builds a centred loading dialog from the loading_dialog layout and spins its icon with a rotate
 * animation. createDialog stores each new dialog in the static field. setMessage, setTitile and
 * onWindowFocusChanged read that field instead of this instance, so createDialog must run before
 * them. Dismissing the stored dialog clears the field.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;

/**
 * Description 加载弹窗
 */
public class CustomProgressDialog extends Dialog {
    /**
     * Holds the dialog from the latest createDialog call until it is dismissed. setMessage and
     * onWindowFocusChanged act on it, not on this instance.
     */
    private static CustomProgressDialog customProgressDialog = null;

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // 创建弹窗
    public static CustomProgressDialog createDialog(Context context) {
        // Any dialog stored earlier is replaced here without being dismissed.
        customProgressDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.loading_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Touches outside do not close the dialog, but the back key still can, because cancelable
        // is left at its default.
        customProgressDialog.setCanceledOnTouchOutside(false);
        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (customProgressDialog == null) {
            return;
        }
        // This runs on every focus change, whether focus is gained or lost, because hasFocus is
        // not checked, so the spin restarts each time.
        ImageView imageView = customProgressDialog.findViewById(R.id.iv_loading);
        // 加载动画效果，使用rotate模式
        RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        imageView.startAnimation(animation);
        LinearLayout layoutLoading = findViewById(R.id.layout_loading);
        layoutLoading.setAlpha(0.8f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // A dismissed dialog, and its Activity, are not kept.
        if (customProgressDialog == this) customProgressDialog = null;
    }

    public CustomProgressDialog setTitile(String strTitle) {
        return customProgressDialog;
    }

    public CustomProgressDialog setMessage(String strMessage) {
        TextView tvMsg = customProgressDialog.findViewById(R.id.tv_loading);
        // If the layout has no tv_loading view, the text is left as it was.
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return customProgressDialog;
    }
}
