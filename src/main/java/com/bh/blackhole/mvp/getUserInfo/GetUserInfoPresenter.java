/*
 * Fetches a user's details for a userId and targetId pair and reports them to GetUserInfoView.
 * Only result code 1000 counts as success; its data is parsed into UserDetailResponse, any other
 * code sends the server message, and a transport failure sends the error text to
 * getUserInfoFailed. Begin, end, start and stop do nothing, so the view gets no loading callbacks.
 */
package com.bh.blackhole.mvp.getUserInfo;

import com.common.base.util.JsonUtils;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

public class GetUserInfoPresenter {
    public GetUserInfoView getUserInfoView;
    public GetUserInfoPresenter(GetUserInfoView view){
        getUserInfoView = view;
    }

    public void getUserInfo(Long userId,Long targetId){
        NetWorkRequest.getUserInfo(userId,targetId,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult result) {
                // Code 0 takes the failure branch here, whereas FreezePresenter also accepts it.
                if(result.getCode() == 1000) {
                    UserDetailResponse userDetailsResponse = JsonUtils.fromJson(result.getData(), UserDetailResponse.class);
                    getUserInfoView.getUserInfoSuccess(userDetailsResponse);
                }else{
                    getUserInfoView.getUserInfoFailed(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String error_msg) {
                getUserInfoView.getUserInfoFailed(error_msg);
            }
        }));
    }

    public void start() {

    }

    public void stop() {

    }
}
