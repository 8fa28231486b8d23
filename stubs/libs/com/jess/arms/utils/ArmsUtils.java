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

    /** Shows the text as a Toast; safe from any thread. */
    public static void snackbarText(String text) {
        // MVPArms shows this text as a Snackbar on the current activity, not as a Toast.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(AppManager.getAppManager().getApplication(), text, Toast.LENGTH_SHORT).show());
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
