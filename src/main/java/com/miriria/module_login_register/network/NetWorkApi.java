/*
 * Declares the Retrofit endpoints for SMS codes, login, registration, auto login and token login.
 * Every call is a form-encoded POST of a field map that returns an RxJava Observable of
 * NetWordResult. One userLogin endpoint serves NetWorkRequest's phone, token, WeChat and QQ
 * logins, which differ only in their fields.
 */
package com.miriria.module_login_register.network;

import com.common.base.config.AppConfig;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetWorkApi {

    /**
     * BASE_API takes AppConfig.baseUrl's value when this class loads. NetWork builds its client
     * from AppConfig.baseUrl directly, not from this field.
     */
    public class Api {
        // 基地址
        public static final String BASE_API = AppConfig.baseUrl;
        // 短信验证码获取验证
        public static final String CODE_GET = "/v1/svc/sms";
        public static final String CODE_VALID = "/v1/svc/sms/verify";

        // 登录注册
        public static final String USER_LOGIN = "/api/user/login";
        public static final String USER_REGISTE = "/api/user/register";
        public static final String AUTO_LOGIN = "/api/user/autoLogin";

        // 一键登录
        public static final String LOGIN_TOKEN_VERIFY = "/api/login/token/verify";
        public static final String LOGIN_TOKEN_SUCCESS = "/api/login/token/success";
    }

    /**
     * Each path begins with "/", so Retrofit resolves it against the host root and drops any path
     * that the base URL has.
     */
    @FormUrlEncoded
    @POST(Api.CODE_GET)
    Observable<NetWordResult> codeGet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.CODE_VALID)
    Observable<NetWordResult> codeValid(@FieldMap Map<String, String> params);



    // 登录
    @FormUrlEncoded
    @POST(Api.USER_LOGIN)
    Observable<NetWordResult> userLogin(@FieldMap Map<String, String> params);

    // 注册
    @FormUrlEncoded
    @POST(Api.USER_REGISTE)
    Observable<NetWordResult> userRegiste(@FieldMap Map<String, String> params);

    // 自动登录
    @FormUrlEncoded
    @POST(Api.AUTO_LOGIN)
    Observable<NetWordResult> autoLogin(@FieldMap Map<String, String> params);


    // 一键登录验证
    @FormUrlEncoded
    @POST(Api.LOGIN_TOKEN_VERIFY)
    Observable<NetWordResult> loginTokenVerify(@FieldMap Map<String, String> params);

    // 一键登录成功
    @FormUrlEncoded
    @POST(Api.LOGIN_TOKEN_SUCCESS)
    Observable<NetWordResult> loginTokenSuccess(@FieldMap Map<String, String> params);
}
