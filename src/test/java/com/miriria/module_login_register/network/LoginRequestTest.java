/*
 * Calls the static NetWorkRequest login methods against the test backend and checks result codes
 * and stored users. call() hands each request a callback that keeps the result from onSuccess or
 * onFail and waits for it, with onFail's error text kept in error. user() requires code 1000 and a
 * token and returns the user id from the LoginResponse in data, while fails() requires a given
 * code and message with no error text. Accounts registered in one step are then looked up again by
 * logging in.
 */
package com.miriria.module_login_register.network;

import com.bh.blackhole.TestBase;
import com.bh.blackhole.geturl.UrlValueUtils;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserTokenVo;

import org.junit.Before;
import org.junit.Test;

import java.util.function.Consumer;

import static com.miriria.module_login_register.network.NetWorkRequest.*;
import static org.junit.Assert.*;

public class LoginRequestTest extends TestBase {
    private String error;

    @Before
    public void start() {
        started();
    }

    private NetWordResult call(Consumer<NetWorkCallBack> request) {
        // A one-element array lets the anonymous callback hand the result back to this method.
        NetWordResult[] got = new NetWordResult[1];
        error = null;
        request.accept(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            public void onBegin() {
            }

            public void onEnd() {
            }

            public void onSuccess(NetWordResult r) {
                got[0] = r;
            }

            public void onFail(NetWordResult r, String e) {
                error = e;
                got[0] = r;
            }
        }));
        await(() -> got[0] != null);
        return got[0];
    }

    private long user(Consumer<NetWorkCallBack> request) {
        NetWordResult r = call(request);
        // The server message is the assertion text, so an unexpected code shows why.
        assertEquals(r.getMessage(), 1000, r.getCode());
        LoginResponse l = JsonUtils.fromJson(r.getData(), LoginResponse.class);
        assertNotNull(l.getUserTokenVo().getToken());
        return l.getUserVo().getUserId();
    }

    private void fails(int code, String message, Consumer<NetWorkCallBack> request) {
        NetWordResult r = call(request);
        // Business rejections such as 1001 and 1002 arrive as a result with no error text; error
        // is only set for transport failures, as the last test checks.
        assertNull(error);
        assertEquals(code, r.getCode());
        assertEquals(message, r.getMessage());
    }

    @Test
    public void smsCodeVerifyLoginAndRegisterByPhone() {
        String phone = "13900000009";
        assertEquals(1000, call(cb -> codeGet(phone, cb)).getCode());
        // The code is read from the backend's store for this phone.
        String code = backend.smsCodes.get(phone);
        assertEquals(1000, call(cb -> codeValid(phone, code, cb)).getCode());
        fails(1002, "验证码错误", cb -> codeValid(phone, "x", cb));
        fails(1002, "验证码错误", cb -> userLoginMsg(phone, "x", cb));
        // A correct code for a phone with no account gives 1001; the registration that follows
        // makes the same login succeed at the end.
        fails(1001, "用户不存在", cb -> userLoginMsg(phone, code, cb));
        long id = user(cb -> userRegMsg(phone, code, 2, cb));
        assertEquals(phone, backend.users.get(id).get("phone").getAsString());
        assertEquals(2, backend.users.get(id).get("sex").getAsInt());
        assertEquals(id, user(cb -> userLoginMsg(phone, code, cb)));
    }

    @Test
    public void oneTapTokenVerifyLoginAndSuccess() {
        String token = JsonUtils.fromJson(call(NetWorkRequest::loginTokenVerify).getData(), UserTokenVo.class).getToken();
        // The first one-tap login with a fresh token creates a user with the given sex and binds
        // the token to it; the repeat returns the same id.
        long id = user(cb -> userLoginOauth(token, 1, cb));
        assertEquals((Long) id, backend.loginTokens.get(token));
        assertEquals(1, backend.users.get(id).get("sex").getAsInt());
        assertEquals(id, user(cb -> userLoginOauth(token, 1, cb)));
        assertEquals(1000, call(NetWorkRequest::loginTokenSuccess).getCode());
        fails(1002, "登录令牌无效", cb -> userLoginOauth("bad", 1, cb));
    }

    @Test
    public void wechatAndQqLoginAndRegister() {
        assertEquals(123456, user(cb -> userLoginWechat("union-xinghe", cb)));
        assertEquals(200002, user(cb -> userLoginQQ("qq-200002", cb)));
        fails(1001, "用户不存在", cb -> userLoginWechat("union-new", cb));
        fails(1001, "用户不存在", cb -> userLoginQQ("qq-new", cb));
        long w = user(cb -> userRegWechat("union-new", 2, cb));
        assertEquals(w, user(cb -> userLoginWechat("union-new", cb)));
        long q = user(cb -> userRegQQ("qq-new", 1, cb));
        assertEquals(q, user(cb -> userLoginQQ("qq-new", cb)));
        assertEquals(1, backend.users.get(q).get("sex").getAsInt());
    }

    @Test
    public void autoLoginAndFailedRequest() {
        assertEquals(200003, user(cb -> autoLogin(200003, cb)));
        fails(1001, "用户不存在", cb -> autoLogin(999, cb));
        UrlValueUtils.setApiUrl("http://127.0.0.1:1/");
        call(cb -> autoLogin(200003, cb));
        // With the API on a dead port only the error text is checked, not the result's code.
        assertNotNull(error);
    }
}
