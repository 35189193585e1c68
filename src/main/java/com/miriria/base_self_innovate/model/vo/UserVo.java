/*
 * Gson model of a user. UserManager stores it as JSON in the user preferences and rebuilds it with
 * the setters, overlaying nick, face, sex and sign from the local user table; the other fields
 * come only from the stored JSON.
 */
package com.miriria.base_self_innovate.model.vo;

import java.util.List;

public class UserVo {
    private long userId;
    private String nick;
    private String face;
    /**
     * A byte, copied as is to and from the local user row.
     */
    private byte sex;
    private String sign;
    private int vip;
    private long vipEndTime;
    private String constellation;
    /**
     * Stays null when the JSON has no photoList, so callers must check it before iterating.
     */
    private List<String> photoList;
    private String imId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public String getConstellation() {
        return constellation;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getImId() {
        return imId;
    }

}
