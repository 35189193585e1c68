/*
 * Gson model of a login answer. UserManager.saveLoginResponse treats a null user as a logout, and
 * the setter can replace the token.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.UserTokenVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

public class LoginResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }
}
