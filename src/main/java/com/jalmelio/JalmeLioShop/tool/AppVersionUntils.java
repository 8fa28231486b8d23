/*
 * Reads the installed app's version name from the package manager and falls back to the build's
 * VERSION_NAME when that lookup fails or yields null.
 */
package com.jalmelio.JalmeLioShop.tool;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalmelio.JalmeLioShop.BuildConfig;

/** The installed version name. */
public class AppVersionUntils {

    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns null only if BuildConfig.VERSION_NAME itself is null, since a failed or null lookup
     * falls through to it.
     */
    public static String getAppVersion(Context context) {
        String name = packageName(context);
        return name == null ? BuildConfig.VERSION_NAME : name;
    }
}
