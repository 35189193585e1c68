/*
 * Receives the circle list outcome: parsed entities on success, or the raw network result and
 * error text on failure.
 */
package com.bh.blackhole.mvp.getCircle;

import lib.base.core.view.BaseView;

import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import java.util.List;

public interface GetCircleView extends BaseView {
    void getCircleFailed(NetWordResult result, String errorString);

    void getCircleSuccess(List<BH_TotalCircleEntity> circleEntityList);
}
