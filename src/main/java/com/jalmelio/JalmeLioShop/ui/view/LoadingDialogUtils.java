/*
 * Keeps at most one loading dialog in a static field. Every show method creates, labels and shows
 * a dialog only while the field is null. dismiss closes the dialog and clears the field.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.content.Context;

import com.jalmelio.JalmeLioShop.R;

/**
 * Description 加载动画类
 */
public class LoadingDialogUtils {

    private static CustomProgressDialog loadingDialog;

    /**
     * 显示加载动画
     */
    public static void showProgress(Context context, String msg) {

        // While a dialog is held the call does nothing, so msg does not replace the text already
        // shown.
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(context);
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    /**
     * 显示加载动画
     */
    public static void showProgress(Context context) {

        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(context);
            loadingDialog.setMessage(context.getResources().getString(R.string.please_wait));
            loadingDialog.show();
        }
    }

    /**
     * Works the same as showProgress(Context) but labels the dialog with the please_wait_h5
     * string.
     */
    public static void showProgressH5(Context context) {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(context);
            loadingDialog.setMessage(context.getResources().getString(R.string.please_wait_h5));
            loadingDialog.show();
        }
    }

    /**
     * 取消加载动画
     */
    public static void dismiss() {

        // The reference is cleared also when the back key has already closed the dialog, so the
        // next showProgress shows a new one.
        if (loadingDialog != null) {
            // isShowing keeps an already closed dialog from being dismissed again.
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
