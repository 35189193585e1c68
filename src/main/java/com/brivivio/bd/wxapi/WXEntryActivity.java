/*
 * Receives WeChat SDK callbacks for authorization login and turns them into a login through
 * LoginPresenter. On a successful SendAuth response, onResp exchanges the code for an access token
 * over HTTP (request code 1). WechatHandler then requests user info (code 4), records sex and
 * unionId, and passes the union id to presenter.loginWithUnionId. The LoginView callbacks either
 * save the session and open the main route, or open the sex-selection route using the fields
 * stored by the handler.
 */
package com.brivivio.bd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.net.http.request.HttpClient;
import app.module.base.util.AccountUtils;
import com.common.base.util.JsonUtils;
import com.common.base.util.LogUtil;
import core.base.common.util.ToastUtils;
import core.base.common.util.UserManager;
import core.base.common.cache.DataCache;
import app.module.login.mvp.presenter.LoginPresenter;
import app.module.login.mvp.presenter.LoginView;

import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.module_login_register.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginView {

    /**
     * Built in onCreate; onNewIntent reuses it to route later intents to this handler.
     */
    public IWXAPI api;

    /**
     * 微信的UnionId
     */
    public String unionId;
    /**
     * The no-looper Handler constructor binds to the looper of the thread that constructs the
     * activity. handleMessage expects each reply as a message whose what is the request code and
     * whose data holds the body under "result".
     */
    public WechatHandler handler= new WechatHandler();
    public LoginPresenter presenter;
    /**
     * 性别
     */
    public int sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        // Created before handleIntent because the response chain ends in
        // presenter.loginWithUnionId.
        presenter = new LoginPresenter(this);
        api = WXAPIFactory.createWXAPI(this, UserManager.getConfig().getConfigVo().getWechatAppId(), true);
        // Dispatches the launching intent to onReq or onResp of this activity.
        api.handleIntent(getIntent(), this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is dispatched but not stored with setIntent, so getIntent still returns
        // the first one.
        api.handleIntent(intent, this);
    }

    /**
     * Requests that start from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信回调
     */
    @Override
    public void onResp(BaseResp resp) {
        // finish is requested first, so the screen closes whatever the outcome, while the HTTP
        // chain carries on through the handler.
        finish();
        // Only SendAuth responses with ERR_OK continue. Any other type or error code, such as a
        // denied authorization, ends silently.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast relies on the SendAuth type check above. The one-time code goes out
                // with the configured app credentials under request code 1.
                String code = ((SendAuth.Resp) resp).code;
                // 请求码 1: 换取 access_token
                HttpClient.request(handler,String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", UserManager.getConfig().getConfigVo().getWechatAppId(), UserManager.getConfig().getConfigVo().getWechatAppSecret(), code), 1);
            }
        }
    }

    /**
     * Progress hooks are left empty, so no loading state is shown during login.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Also used by the handler to show the failure toast when JSON parsing fails.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Saves the response, stores the user id from getUserVo (which must be non-null here), and
     * clears DataCache before routing to "/app/main" and finishing.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        UserManager.saveLoginResponse(loginResponse);
        AccountUtils.setUserId(loginResponse.getUserVo().getUserId());
        DataCache.getInstance().clear();
        ARouter.getInstance().build("/app/main").navigation(this);
        finish();
    }

    @Override
    public void navigateToSexPage() {
        // Passes source 3 plus the unionId and sex taken from the user-info reply. Both are
        // assigned in case 4 before loginWithUnionId, so they are already set if the presenter
        // calls this method.
        ARouter.getInstance().build("/module_login_register/sex").withInt("source", 3).withString("wechat", unionId).withInt("sex", sex).navigation();
    }


    /**
     * Inner class, so each reply writes the enclosing activity's unionId and sex fields.
     */
    public class WechatHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonObject;
            // Switches on the request code; any other what value is ignored.
            switch (msg.what) {
                // access_token 的响应
                case 1:
                    try {
                        Bundle bundle = msg.getData();
                        jsonObject = new JSONObject(bundle.getString("result"));
                        // unionid 只在应用绑定开放平台时返回，用户信息里也有
                        unionId = jsonObject.optString("unionid");
                        // getString throws JSONException when access_token is absent, which stops
                        // the chain with the failure toast.
                        String accessToken = jsonObject.getString("access_token");
                        // These values are discarded, but getString still throws if refresh_token
                        // or scope is missing, so both must be present for the chain to continue.
                        jsonObject.getString("refresh_token");
                        jsonObject.getString("scope");
                        // 请求码 4: 获取用户信息
                        HttpClient.request(handler,String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, jsonObject.getString("openid")), 4);
                    } catch (JSONException e) {
                        // No further request is made after this, so the login stops here.
                        showError("微信登录失败");
                    }
                    break;
                // 用户信息的响应
                case 4:
                    try {
                        Bundle bundle = msg.getData();
                        jsonObject = new JSONObject(bundle.getString("result"));
                        LogUtil.debug("wechatJson:" + JsonUtils.toJson(jsonObject));
                        // getInt requires the sex field; it is stored before the login call so
                        // that sex-page navigation can read it.
                        sex = jsonObject.getInt("sex");
                        // Overwrites the value read with optString in step 1. Here getString
                        // requires the field, so a missing unionid shows the failure toast instead
                        // of reaching the presenter.
                        unionId = jsonObject.getString("unionid");
                        presenter.loginWithUnionId(unionId);
                    } catch (JSONException e) {
                        showError("微信登录失败");
                    }
                    break;
            }
        }
    }
}
