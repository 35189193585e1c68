/*
 * Builds a fresh map of request fields on each call. commonParam gathers the package name, version
 * name, channel, a constant os value and the unique and login user ids, all as strings, while
 * userInfo holds the user id with an empty token. Callers add or overwrite keys in the returned
 * map.
 */
package com.miriria.base_self_innovate.base_network;

import android.content.Context;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.network.SystemUtil;

import java.util.HashMap;

/**
 * Parameters every request carries.
 */
public class CommonParams {
    public static HashMap<String, String> commonParam() {
        Context context = BH_MyApplication.getmContext();
        HashMap<String, String> params = new HashMap<>();
        params.put("packName", context.getPackageName());
        params.put("appVersion", SystemUtil.getAppVersion(context));
        params.put("channel", SystemUtil.getAppMetaData(context));
        params.put("os", "1");
        // The + "" turns the ids into text, as the map holds only strings.
        params.put("uniqueId", BH_MyApplication.getUniqueId() + "");
        params.put("userId", BH_MyApplication.getLoginUserId() + "");
        return params;
    }

    public static HashMap<String, String> userInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", BH_MyApplication.getLoginUserId() + "");
        params.put("token", "");
        return params;
    }
}
