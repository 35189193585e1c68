/*
 * Gson model holding the login token, part of LoginResponse.
 */
package com.miriria.base_self_innovate.model.vo;

public class UserTokenVo {
    private String token;

    public String getToken() {
        return token;
    }
}
