package com.miriria.base_self_innovate.base_network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the "req" field and of the encoded answers: Base64 of the UTF-8 text.
 */
public class NetWorkStringUtil {
    public static String requestString(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String responseString(String s) {
        return new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
