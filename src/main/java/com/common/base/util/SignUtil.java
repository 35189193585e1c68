package com.common.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature of the sms code request: MD5 of the joined parameters.
 */
public class SignUtil {
    public static String joinParams(String phone, String randStr, long time, int ccode) {
        return "phone=" + phone + "&randStr=" + randStr + "&time=" + time + "&ccode=" + ccode;
    }

    /** MD5 of the bytes as lowercase hex. */
    public static String sign(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
