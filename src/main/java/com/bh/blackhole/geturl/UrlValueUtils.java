/*
 * Loading the class copies a saved, non-empty URL into AppConfig.baseUrl. setApiUrl writes a new
 * URL and also sets AppConfig.apiChanged.
 */
package com.bh.blackhole.geturl;

import android.content.Context;
import android.content.SharedPreferences;

import com.bh.blackhole.BH_MyApplication;
import com.common.base.config.AppConfig;

/**
 * The API base URL, kept in preferences and shared with AppConfig.baseUrl.
 */
public class UrlValueUtils {
    static {
        String url = getApiUrl();
        // Empty is the default returned when no URL is stored, and then the existing baseUrl
        // stays.
        if (!url.equals("")) {
            AppConfig.baseUrl = url;
        }
    }

    private static SharedPreferences preferences() {
        return BH_MyApplication.getmContext().getSharedPreferences("url", Context.MODE_PRIVATE);
    }

    public static String getApiUrl() {
        return preferences().getString("apiUrl", "");
    }

    public static void setApiUrl(String url) {
        // apply writes to disk in the background, while the AppConfig fields change immediately.
        preferences().edit().putString("apiUrl", url).apply();
        AppConfig.baseUrl = url;
        AppConfig.apiChanged = true;
    }
}
