/*
 * Loads a user's details for the freeze screen and relays progress and outcome to the FreezeView.
 * The request's begin and end callbacks map to the view's onBegin and onFinish, and start and stop
 * call those same two methods directly. Only result codes 0 and 1000 count as success; their data
 * is parsed into UserDetailResponse, while any other code, or a transport failure, reaches
 * getUserFreezeFailed.
 */
package com.bh.blackhole.mvp.freeze;

import com.common.base.util.JsonUtils;
import com.common.base.util.LogUtil;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

public class FreezePresenter {
    public FreezeView freezeView;

    public FreezePresenter(FreezeView view) {
        this.freezeView = view;
    }

    public void getUser(long targetId, long userId) {
        // getUserInfo receives userId first and targetId second, the reverse of this method's own
        // parameter order, so callers must pass targetId first here.
        NetWorkRequest.getUserInfo(userId, targetId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onBegin() {
                freezeView.onBegin();
            }

            @Override
            public void onEnd() {
                freezeView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // For example, code 1000 parses the data, while code 500 sends result.getMessage()
                // to the view instead.
                if (result.getCode() == 0 || result.getCode() == 1000) {
                    LogUtil.debug("getUser  success:" + JsonUtils.toJson(result));
                    UserDetailResponse data = JsonUtils.fromJson(result.getData(), UserDetailResponse.class);
                    freezeView.getUserFreezeSucc(data);
                } else {
                    LogUtil.debug("getUser  fail:" + JsonUtils.toJson(result));
                    freezeView.getUserFreezeFailed(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String error_msg) {
                LogUtil.debug("getUser  fail:" + JsonUtils.toJson(result));
                freezeView.getUserFreezeFailed(error_msg);
            }
        }));
    }


    public void start() {
        freezeView.onBegin();
    }

    public void stop() {
        freezeView.onFinish();
    }
}
