/*
 * Base-module requests. Each public method starts from CommonParams.commonParam, adds its own
 * fields and turns the map into JSON, then Base64-encodes it into the single form field req. It
 * calls the matching RequestApi method and hands the Observable, with the callback's subscriber,
 * to the login module's NetWorkRequest.addObservable. The RequestApi proxy lives in a static field
 * and is built on AppConfig.baseUrl through the login module's NetWork.getRetrofit.
 */
package com.miriria.base_self_innovate.base_network.request;

import com.common.base.config.AppConfig;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.miriria.module_login_register.network.NetWork;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Requests of the base module, sent like the login module's: common parameters plus own fields,
 * as JSON encoded into the form field "req".
 */
public class NetWorkRequest {
    private static RequestApi api;

    private static RequestApi getApi() {
        // Rebuilt when missing or while AppConfig.apiChanged is true; the flag is not cleared
        // here, so as long as it stays true every call makes a new proxy on the current baseUrl.
        if (api == null || AppConfig.apiChanged) {
            api = NetWork.getRetrofit(AppConfig.baseUrl).create(RequestApi.class);
        }
        return api;
    }

    private static Map<String, String> req(Map<String, String> params) {
        Map<String, String> form = new HashMap<>();
        // Example: {"os":"1"} encodes to eyJvcyI6IjEifQ==. Key order in the JSON follows HashMap
        // iteration, so it is not fixed.
        form.put("req", NetWorkStringUtil.requestString(JsonUtils.toJson(params)));
        return form;
    }

    private static void send(Observable<NetWordResult> observable, NetWorkCallBack netWorkCallBack) {
        com.miriria.module_login_register.network.NetWorkRequest.addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    public static void feedback(String content, String contact, NetWorkCallBack netWorkCallBack) {
        Map<String, String> params = CommonParams.commonParam();
        params.put("content", content);
        params.put("contact", contact);
        send(getApi().feedback(req(params)), netWorkCallBack);
    }

    public static void getUserInfo(Long userId, Long targetId, NetWorkCallBack netWorkCallBack) {
        Map<String, String> params = CommonParams.commonParam();
        // Replaces the logged-in user id from commonParam with the given one; a null Long becomes
        // the text "null".
        params.put("userId", userId + "");
        params.put("targetId", targetId + "");
        send(getApi().getUserInfo(req(params)), netWorkCallBack);
    }

    public static void getCircleList(int pageIndex, int pageSize, int categoryId, int sortMode, NetWorkCallBack netWorkCallBack) {
        Map<String, String> params = CommonParams.commonParam();
        // Numbers go as decimal text because the map holds only strings.
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("categoryId", categoryId + "");
        params.put("sortMode", sortMode + "");
        send(getApi().getCircleList(req(params)), netWorkCallBack);
    }

    public static void protocol(NetWorkCallBack netWorkCallBack) {
        // No own fields here, only the common parameters.
        send(getApi().protocol(req(CommonParams.commonParam())), netWorkCallBack);
    }

    public static void cancellation(NetWorkCallBack netWorkCallBack) {
        send(getApi().cancellation(req(CommonParams.commonParam())), netWorkCallBack);
    }

    public static void report(Long targetId, int reason, String text, NetWorkCallBack netWorkCallBack) {
        Map<String, String> params = CommonParams.commonParam();
        params.put("targetId", targetId + "");
        params.put("reason", reason + "");
        params.put("text", text);
        send(getApi().report(req(params)), netWorkCallBack);
    }
}
