// Stand-in for MVPArms' DataHelper, written from the app's calls: strings in the "config" SharedPreferences.
package com.jess.arms.utils;

import android.content.Context;

public final class DataHelper {
    private static final String SP_NAME = "config";

    private DataHelper() {
    }

    public static void setStringSF(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
