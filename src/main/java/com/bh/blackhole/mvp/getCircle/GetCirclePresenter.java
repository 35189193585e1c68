/*
 * Fetches one page of circles filtered by category and sort mode, parses the data as a list of
 * BH_TotalCircleEntity and hands it to the GetCircleView. Begin and end callbacks are empty, so no
 * loading state reaches the view. No result code is checked, so every onSuccess leads to
 * getCircleSuccess.
 */
package com.bh.blackhole.mvp.getCircle;

import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.common.base.util.JsonUtils;
import com.common.base.util.LogUtil;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

import java.util.List;

public class GetCirclePresenter{
    public GetCircleView getCircleView;
    public GetCirclePresenter(GetCircleView getCircleView) {
        this.getCircleView = getCircleView;
    }

    public void getCircleData(int pageIndex, int pageSize, int categoryId, int sortMode) {
        NetWorkRequest.getCircleList(pageIndex, pageSize,categoryId,sortMode,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack(){
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult result) {
                // A null data field is only logged; parsing and getCircleSuccess still run, so the
                // view receives whatever jsonToList returns for null.
                if(result.getData() == null){
                    LogUtil.error("onSuccess == null");
                }
                List<BH_TotalCircleEntity> circleEntityList = JsonUtils.jsonToList(result.getData(),BH_TotalCircleEntity.class);
                getCircleView.getCircleSuccess(circleEntityList);
            }
            // The raw result goes to the view along with the text, so the view can inspect the
            // code itself.
            @Override
            public void onFail(NetWordResult result, String errorString) {
                getCircleView.getCircleFailed(result,errorString);
            }
        }));

    }

    public void start() {

    }

    public void stop() {

    }
}
