// Stand-in for MVPArms' ArmsUtils, written from the app's calls: a short message and dp conversion.
package com.jess.arms.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** Shows the text as a Toast on the front activity (or the application); safe from any thread. */
    public static void snackbarText(String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AppManager manager = AppManager.getAppManager();
            Context context = manager.getCurrentActivity() != null ? manager.getCurrentActivity() : manager.getApplication();
            if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        });
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
