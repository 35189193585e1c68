/*
 * Builds and sends this module's SMS, login and registration requests. Each method starts from
 * CommonParams.commonParam(), adds its own fields, turns the map into JSON, passes that through
 * NetWorkStringUtil.requestString, and posts the result as the form field "req" through
 * NetWork.getApi(). addObservable then runs the call on the io scheduler and delivers the result
 * on the Android main thread to the callback's subscriber. It also records the subscription with
 * RxUtils.
 */
package com.miriria.module_login_register.network;

import com.common.base.util.JsonUtils;
import com.common.base.util.LogUtil;
import com.common.base.util.SignUtil;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.miriria.base_self_innovate.base_network.RxUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorkRequest {
    /**
     * Every request here passes through this method. The subscriber comes from the callback's
     * getNetWorkSubscriber, so result handling lives in NetWorkCallBack, not in these methods.
     */
    public static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        RxUtils.getInstance().addSubscription(subscription);
    }

    // 根据手机号获取验证码
    public static void codeGet(String phone, NetWorkCallBack netWorkCallBack) {
        // Only this request is signed. time, randStr and sign are sent alongside phone, so the
        // signature's inputs travel with it.
        long time = System.currentTimeMillis();
        // A UUID string is 36 characters, four of them hyphens; removing the hyphens leaves 32 hex
        // characters.
        String randStr = UUID.randomUUID().toString().replaceAll("-", "");
        // The signature covers phone, randStr, time and the number 86, which matches the ccode
        // sent below. The hex result is uppercased before it is sent.
        String sign = SignUtil.sign(SignUtil.joinParams(phone, randStr, time, 86).getBytes()).toUpperCase();
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("ccode", "86");
        requestParams.put("phone", phone);
        // Writes the same millisecond count that was signed above, as a decimal string.
        requestParams.put("time", time + "");
        requestParams.put("randStr", randStr);
        requestParams.put("sign", sign);
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        // form carries only "req", so a field added to requestParams after the transform would not
        // be sent.
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().codeGet(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    // 校验短信验证码
    public static void codeValid(String phone, String code, NetWorkCallBack netWorkCallBack) {
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("ccode", "86");
        requestParams.put("phone", phone);
        requestParams.put("code", code);
        LogUtil.debug(requestParams.toString());
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().codeValid(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    // 绑定手机号登录
    public static void userLoginMsg(String phone, String code, NetWorkCallBack netWorkCallBack) {
        // Posts phone and code to the shared login endpoint. The token, WeChat and QQ login
        // methods below differ only in the fields they add.
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("ccode", "86");
        requestParams.put("phone", phone);
        requestParams.put("code", code);
        LogUtil.debug("LoginMsg:" + JsonUtils.toJson(requestParams));
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().userLogin(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * Unlike its neighbours it logs nothing. sex goes as decimal text, so 1 becomes "1".
     */
    public static void userLoginOauth(String loginToken, int sex, NetWorkCallBack netWorkCallBack) {
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("loginToken", loginToken);
        requestParams.put("sex", sex + "");
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().userLogin(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    // 绑定微信号登录
    public static void userLoginWechat(String wx, NetWorkCallBack netWorkCallBack) {
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("wechat", wx);
        LogUtil.debug("LoginWechat:" + JsonUtils.toJson(requestParams));
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().userLogin(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    // 绑定QQ登录
    public static void userLoginQQ(String qq, NetWorkCallBack netWorkCallBack) {
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("qq", qq);
        LogUtil.debug("LoginQQ:" + JsonUtils.toJson(requestParams));
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().userLogin(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    // 手机号注册
    public static void userRegMsg(String phone, String code, int sex, NetWorkCallBack netWorkCallBack) {
        // Same fields as the phone login plus sex, but posted to the register endpoint.
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("ccode", "86");
        requestParams.put("phone", phone);
        requestParams.put("code", code);
        requestParams.put("sex", sex + "");
        LogUtil.debug("LoginMsg:" + JsonUtils.toJson(requestParams));
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().userRegiste(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    // 微信注册
    public static void userRegWechat(String wx, int sex, NetWorkCallBack netWorkCallBack) {
        // WeChat and QQ registration each add one id field plus sex; userRegQQ below matches this
        // method except for the qq key.
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("wechat", wx);
        requestParams.put("sex", sex + "");
        LogUtil.debug("LoginWechat:" + JsonUtils.toJson(requestParams));
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().userRegiste(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    public static void userRegQQ(String qq, int sex, NetWorkCallBack netWorkCallBack) {
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("qq", qq);
        requestParams.put("sex", sex + "");
        LogUtil.debug("LoginQQ:" + JsonUtils.toJson(requestParams));
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().userRegiste(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    // 自动登录
    public static void autoLogin(long userId, NetWorkCallBack netWorkCallBack) {
        // userId goes as text inside req. The CommonParams.userInfo() entries go as extra form
        // fields beside it, so this endpoint gets more than the single req field.
        Map<String, String> requestParams = CommonParams.commonParam();
        requestParams.put("userId", userId + "");
        LogUtil.debug("autoLogin" + JsonUtils.toJson(requestParams));
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        // putAll runs after req is set, so a "req" key in userInfo() would replace the one built
        // above.
        form.putAll(CommonParams.userInfo());
        Observable<NetWordResult> observable = NetWork.getApi().autoLogin(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }


    public static void loginTokenVerify(NetWorkCallBack netWorkCallBack) {
        Map<String, String> requestParams = CommonParams.commonParam();
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        // The form is the map that userInfo() returns, with req added to it. loginTokenSuccess
        // below sends req alone.
        Map<String, String> form = CommonParams.userInfo();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().loginTokenVerify(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

    public static void loginTokenSuccess(NetWorkCallBack netWorkCallBack) {
        Map<String, String> requestParams = CommonParams.commonParam();
        String requestString = NetWorkStringUtil.requestString(JsonUtils.toJson(requestParams));
        Map<String, String> form = new HashMap<>();
        form.put("req", requestString);
        Observable<NetWordResult> observable = NetWork.getApi().loginTokenSuccess(form);
        addObservable(observable, netWorkCallBack.getNetWorkSubscriber());
    }

}
