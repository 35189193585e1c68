/*
 * Gson model of four configuration strings, read-only: deserialization sets the fields, and absent
 * ones stay null.
 */
package com.miriria.base_self_innovate.model;

public class ConfigVo {
    private String complaintTitle;
    private String complaintContent;
    private String wechatAppId;
    private String wechatAppSecret;

    public String getComplaintTitle() {
        return complaintTitle;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }
}
