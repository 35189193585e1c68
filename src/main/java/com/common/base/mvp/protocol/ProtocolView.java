/*
 * View side of the agreement request: success with the raw result, or failure with a message.
 */
package com.common.base.mvp.protocol;

import com.miriria.base_self_innovate.base_network.NetWordResult;

import lib.base.core.view.BaseView;

public interface ProtocolView extends BaseView {
    void onProtocolSuccess(NetWordResult result);

    void onProtocolFail(String msg);
}
