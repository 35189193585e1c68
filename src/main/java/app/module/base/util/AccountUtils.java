/*
 * Stores the user id under "id" in private "user" preferences, the entry saveLoginState also
 * writes.
 */
package app.module.base.util;

import android.content.Context;

import com.bh.blackhole.BH_MyApplication;

public class AccountUtils {

    /** 保存登录用户id */
    public static void setUserId(long userId) {
        BH_MyApplication.getmContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putLong("id", userId).apply();
    }
}
