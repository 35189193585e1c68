/*
 * Reads the app's version name and the CHANNEL application meta-data from the package manager, and
 * gives an empty string when its own package is not found.
 */
package com.bh.blackhole.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SystemUtil {
    /** The versionName of the app. */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The "CHANNEL" meta-data of the application. */
    public static String getAppMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Gives an empty string when there is no meta-data at all, but Bundle.getString
            // returns null when meta-data exists without a CHANNEL key.
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
