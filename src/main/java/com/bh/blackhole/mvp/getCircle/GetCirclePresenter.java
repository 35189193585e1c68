package com.bh.blackhole.mvp.getCircle;

import lib.base.core.mvp.circle.CircleListView;
import lib.base.core.util.JsonUtils;
import lib.base.core.util.LogUtils;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.entity.TotalCircleEntity;

import java.util.List;

/**
 * Loads one page of circles and passes the parsed list, or the raw failure, to the view.
 */
public class GetCirclePresenter{
    public CircleListView getCircleView;
    public GetCirclePresenter(CircleListView getCircleView) {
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
                // A null payload is only logged. Parsing and the success callback still run
                // afterwards.
                if(result.getData() == null){
                    LogUtils.logError("onSuccess == null");
                }
                List<TotalCircleEntity> circleEntityList = JsonUtils.fromJsonList(result.getData(),TotalCircleEntity.class);
                getCircleView.getCircleSuccess(circleEntityList);
            }
            @Override
            public void onFail(NetWordResult result, String errorString) {
                // The view gets the whole result object as well as the error message.
                getCircleView.getCircleFailed(result,errorString);
            }
        }));

    }

    public void start() {

    }

    public void stop() {

    }
}
