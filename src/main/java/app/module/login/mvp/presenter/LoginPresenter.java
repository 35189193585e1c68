/*
 * Sends a WeChat union id to the login request and turns its callback into LoginView calls. Begin
 * and end wrap the request, and the result code picks success, registration or an error toast.
 */
package app.module.login.mvp.presenter;

import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.module_login_register.network.NetWorkRequest;

/**
 * WeChat sign-in: 1000 signs in, 1001 (unknown user) goes on to registration.
 */
public class LoginPresenter {
    public LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void loginWithUnionId(String unionId) {
        NetWorkRequest.userLoginWechat(unionId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                // Only code 1000 carries login data, and its data field is parsed into
                // LoginResponse before the view sees it.
                if (result.getCode() == 1000) {
                    view.onLoginSuccess(JsonUtils.fromJson(result.getData(), LoginResponse.class));
                } else if (result.getCode() == 1001) {
                    view.navigateToSexPage();
                } else {
                    // Any code other than 1000 or 1001 shows the server's own message.
                    view.showError(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                // Transport failures show the error string, not a message from the result.
                view.showError(error);
            }
        }));
    }
}
