package com.common.base.config;

/**
 * API base URL of the base and login modules; UrlValueUtils.setApiUrl sets both fields.
 */
public class AppConfig {
    public static String baseUrl = "";
    public static boolean apiChanged;
}
