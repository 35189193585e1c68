/*
 * Requests a page of users for a user id and search type, parses the data into UserVo objects and
 * passes the list to GetUserViews. The request's begin and end events drive onBegin and onFinish,
 * which start and stop also call directly. No result code is checked, so every onSuccess parses
 * the data and reports success.
 */
package com.bh.blackhole.mvp.getUser;

import lib.base.core.util.JsonUtils;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.List;

public class GetUserPresenter {
    public GetUserViews userViews;

    public GetUserPresenter(GetUserViews userViews) {
        this.userViews = userViews;
    }

    public void getUserList(Long userId, int pageIndex, int pageSize, int  searchType) {
        NetWorkRequest.getUserList(userId, pageIndex, pageSize, searchType, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                userViews.onBegin();
            }

            @Override
            public void onEnd() {
                userViews.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // Parsing uses the lib.base.core JsonUtils, not the com.common.base helper
                // imported by the freeze, circle and user-info presenters.
                List<UserVo> data = JsonUtils.fromJsonList(result.getData(), UserVo.class);
                userViews.getUserListSuccess(data);
            }

            @Override
            public void onFail(NetWordResult result, String error_msg) {
                userViews.getUserListFailed(error_msg);
            }
        }));
    }


    public void start() {
        userViews.onBegin();
    }

    public void stop() {
        userViews.onFinish();
    }
}
