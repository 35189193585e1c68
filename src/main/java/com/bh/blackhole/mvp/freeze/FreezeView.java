/*
 * Outcome callbacks for the freeze screen's user lookup: parsed details on success, message text
 * otherwise.
 */
package com.bh.blackhole.mvp.freeze;

import lib.base.core.view.BaseView;

import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

public interface FreezeView extends BaseView {
    void getUserFreezeSucc(UserDetailResponse data);
    void getUserFreezeFailed(String errMsg);
}
