/*
 * Adapts a BaseCallBack to RxJava 1. getNetWorkSubscriber returns a new Subscriber on each call,
 * so one NetWorkCallBack can serve several subscriptions. onBegin runs at subscription and
 * onSuccess for each result. onEnd runs once at the end, after onFail on error or alone on
 * completion.
 */
package com.miriria.base_self_innovate.base_network;

import rx.Subscriber;

/**
 * Turns the events of a request into the calls of a BaseCallBack.
 */
public class NetWorkCallBack {
    private final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public Subscriber<NetWordResult> getNetWorkSubscriber() {
        return new Subscriber<NetWordResult>() {
            @Override
            public void onStart() {
                callBack.onBegin();
            }

            @Override
            public void onNext(NetWordResult result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // Made-up result: code stays 0, and message is the exception message, which may be
                // null.
                NetWordResult result = new NetWordResult();
                result.setMessage(e.getMessage());
                callBack.onFail(result, e.getMessage());
                callBack.onEnd();
            }

            @Override
            public void onCompleted() {
                callBack.onEnd();
            }
        };
    }

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onSuccess(NetWordResult result);

        void onFail(NetWordResult result, String error);
    }
}
