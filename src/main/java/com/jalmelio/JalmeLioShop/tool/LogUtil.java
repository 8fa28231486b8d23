/*
 * Writes debug messages under one fixed tag, and drops them when BuildConfig.LOG_DEBUG is off.
 */
package com.jalmelio.JalmeLioShop.tool;

import android.util.Log;

import com.jalmelio.JalmeLioShop.BuildConfig;

/** Debug log, written only when BuildConfig.LOG_DEBUG is on. */
public class LogUtil {
    private static final String TAG = "JalmeLioShop";

    public static void d(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
