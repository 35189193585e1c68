/*
 * Outcome callbacks for the user list request: the parsed UserVo list on success, else error text.
 */
package com.bh.blackhole.mvp.getUser;

import lib.base.core.view.BaseView;

import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.List;

public interface GetUserViews extends BaseView {
    void getUserListSuccess(List<UserVo> userVoList);
    void getUserListFailed(String errMsg);
}
