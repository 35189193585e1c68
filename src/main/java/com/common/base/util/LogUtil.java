/*
 * Writes info, debug and error lines to Logcat, all under one fixed tag.
 */
package com.common.base.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "BlackHole";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
