/*
 * Outcome callbacks for the user detail request: parsed details on success, otherwise an error
 * string.
 */
package com.bh.blackhole.mvp.getUserInfo;

import lib.base.core.view.BaseView;

import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

public interface GetUserInfoView extends BaseView {
    void getUserInfoSuccess(UserDetailResponse data);
    void getUserInfoFailed(String errStr);
}
