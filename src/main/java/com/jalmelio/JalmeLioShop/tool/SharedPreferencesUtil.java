/*
 * Wraps one static SharedPreferences file named "jalmelio"; every static getter and setter reads
 * the field that init sets.
 */
package com.jalmelio.JalmeLioShop.tool;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences; init(Context) once from App.onCreate. */
public class SharedPreferencesUtil {
    private static SharedPreferences sPreferences;

    /**
     * Although called on an instance, it sets the static field that every static accessor reads;
     * until it runs, those calls hit a null field.
     */
    public void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences("jalmelio", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, while the in-memory value is visible to
        // getString at once.
        sPreferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }
}
