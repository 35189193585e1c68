package com.tendcloud.tenddata;

import android.content.Context;

/** Stand-in for TalkingData's TCAgent: reports nothing, only keeps the settings. */
public class TCAgent {
    public static boolean LOG_ON;
    private static Context context;
    private static boolean reportUncaughtExceptions;

    public static void init(Context context) {
        TCAgent.context = context.getApplicationContext();
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }
}
