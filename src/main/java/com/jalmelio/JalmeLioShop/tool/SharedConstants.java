/*
 * Reads values that several screens need from preferences.
 */
package com.jalmelio.JalmeLioShop.tool;

import android.content.Context;

import com.jalmelio.JalmeLioShop.App;

/** Stored values read in several places. */
public class SharedConstants {

    public static String getToken() {
        // "-1" comes back when no token is stored; SharedPreferencesUtil must be initialised
        // first.
        return SharedPreferencesUtil.getString("token", "-1");
    }

    /** "isshowgesture" as ArmsUtils' DataHelper stores it (its "config" file); "-1" when unset. */
    public static String geIsShowGesture() {
        return App.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).getString("isshowgesture", "-1");
    }
}
