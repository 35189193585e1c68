/*
 * Presenter callbacks: parsed login success, or an unknown user sent to the sex page.
 */
package app.module.login.mvp.presenter;

import com.miriria.base_self_innovate.model.LoginResponse;

import lib.base.core.view.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess(LoginResponse loginResponse);

    void navigateToSexPage();
}
