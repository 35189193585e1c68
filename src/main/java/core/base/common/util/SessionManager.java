/*
 * Logs out locally by setting isLogin false in the login preferences and removing id from the user
 * ones; the stored userVo stays.
 */
package core.base.common.util;

import android.content.Context;

import com.bh.blackhole.BH_MyApplication;

/**
 * 登录会话：登录标记与用户id
 */
public class SessionManager {

    public static void clearSession() {
        BH_MyApplication.getmContext().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", false).apply();
        BH_MyApplication.getmContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit().remove("id").apply();
    }
}
