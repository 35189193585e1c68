/*
 * CallPresenter parses the data of a successful user-info answer into this.
 */
package com.miriria.base_self_innovate.model.vo;

public class UserDetailResponse {
    private UserVo userVo;

    public UserVo getUserVo() {
        return userVo;
    }
}
