package core.base.common.util;

import com.bh.blackhole.BH_MyApplication;

/**
 * 登录会话：登录标记与用户id
 */
public class SessionManager {

    public static void clearSession() {
        BH_MyApplication.getmContext().getSharedPreferences("login", 0).edit().putBoolean("isLogin", false).apply();
        BH_MyApplication.getmContext().getSharedPreferences("user", 0).edit().remove("id").apply();
    }
}
