/*
 * Sends the account-cancellation request and reports its course to the view: onBegin and onFinish
 * bracket the request, and only a result code of 1000 leads to onCancellation.
 */
package com.bh.blackhole.mvp.cancellation;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Cancels the signed-in account on the server.
 */
public class CancellationPresenter {
    public CancellationViews view;

    public CancellationPresenter(CancellationViews view) {
        this.view = view;
    }

    public void cancellation() {
        NetWorkRequest.cancellation(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                // Any other code is a server-side refusal, and its message is shown as the error.
                if (result.getCode() == 1000) {
                    view.onCancellation();
                } else {
                    view.showError(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                // error is the exception message from NetWorkCallBack, which calls onEnd, and so
                // view.onFinish, right after this.
                view.showError(error);
            }
        }));
    }
}
