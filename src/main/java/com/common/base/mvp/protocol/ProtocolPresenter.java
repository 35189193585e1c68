/*
 * Fetches the agreement texts through NetWorkRequest.protocol and forwards the outcome to the
 * view: onBegin and onFinish bracket the request, code 1000 passes the whole result on, and every
 * other outcome becomes onProtocolFail with a message.
 */
package com.common.base.mvp.protocol;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Loads the agreement and privacy texts.
 */
public class ProtocolPresenter {
    public ProtocolView view;

    public ProtocolPresenter(ProtocolView view) {
        this.view = view;
    }

    public void getProtocol() {
        NetWorkRequest.protocol(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // The view gets the raw result and must parse its data JSON itself.
                if (result.getCode() == 1000) {
                    view.onProtocolSuccess(result);
                } else {
                    view.onProtocolFail(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                // Network or parse failure; error is the exception message, which may be null.
                view.onProtocolFail(error);
            }
        }));
    }
}
