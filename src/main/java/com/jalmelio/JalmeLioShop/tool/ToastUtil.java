/*
 * Shows short toasts from any thread, posting to the main looper when the caller is not already on
 * it.
 */
package com.jalmelio.JalmeLioShop.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts, callable from any thread. */
public class ToastUtil {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showMsg(Context context, String msg) {
        // The application context keeps a queued toast from holding on to an activity.
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread the toast is posted to the main looper's handler, so it shows
            // later, not before this returns.
            sHandler.post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
