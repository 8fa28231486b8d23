/*
 * Shows update text with an update and a cancel button. Callers set the text, the update action
 * and, when needed, forced mode, before showing the dialog. Forced mode hides cancel and stops the
 * dialog from being dismissed. In that mode, back closes the given activity instead.
 */
package com.jalmelio.JalmeLioShop.progressmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalmelio.JalmeLioShop.R;

/** Update prompt: release notes, update and cancel; a forced update has no cancel and back leaves the screen. */
public class AppUpdateDialog extends Dialog {
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvUpdate;

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_app_update);
        tvContent = findViewById(R.id.tv_update_content);
        tvCancel = findViewById(R.id.tv_update_cancel);
        tvUpdate = findViewById(R.id.tv_update_sure);
        // This default cancel() only closes the dialog. setOnClickCancel replaces it, so a
        // caller's own listener has to close the dialog itself.
        tvCancel.setOnClickListener(v -> cancel());
    }

    public void setUpdateText(String text) {
        tvContent.setText(text);
    }

    public void setForceUpdate(Activity activity, boolean force) {
        // Passing false returns at once and undoes nothing, so once a dialog is forced it stays
        // forced.
        if (!force) return;
        tvCancel.setVisibility(View.GONE);
        setCancelable(false);
        setOnKeyListener((dialog, keyCode, event) -> {
            // The activity is finished only on ACTION_UP, so one back press finishes it once.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) activity.finish();
            // Back is consumed on both key down and key up, so the dialog never handles it itself;
            // other keys pass through.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    public void setOnUpdate(View.OnClickListener listener) {
        tvUpdate.setOnClickListener(listener);
    }

    public void setOnClickCancel(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }
}
