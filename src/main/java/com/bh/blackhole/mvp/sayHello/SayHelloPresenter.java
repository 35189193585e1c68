/*
 * Sends a say-hello request with no arguments, tells SayHelloViews whether it worked, and logs the
 * serialized result either way. Begin and end events map to onBegin and onFinish, and start and
 * stop call those same methods. No result code is checked, so any onSuccess triggers
 * sayHelloSuccess with nothing parsed from the response.
 */
package com.bh.blackhole.mvp.sayHello;

import lib.base.core.util.JsonUtils;
import lib.base.core.util.LogUtils;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class SayHelloPresenter {
    public SayHelloViews sayHelloViews;

    public SayHelloPresenter(SayHelloViews sayHelloViews) {
        this.sayHelloViews = sayHelloViews;
    }

    public void sayHello() {
        NetWorkRequest.sayHello(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                sayHelloViews.onBegin();
            }

            @Override
            public void onEnd() {
                sayHelloViews.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                LogUtils.log("sayHello  success:" + JsonUtils.toJson(result));
                sayHelloViews.sayHelloSuccess();
            }

            @Override
            public void onFail(NetWordResult result, String error_msg) {
                LogUtils.log("sayHello  fail:" + JsonUtils.toJson(result));
                sayHelloViews.sayHelloFailed(error_msg);
            }
        }));
    }


    public void start() {
        sayHelloViews.onBegin();
    }

    public void stop() {
        sayHelloViews.onFinish();
    }
}
