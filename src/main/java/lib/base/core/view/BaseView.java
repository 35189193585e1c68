/*
 * Callbacks an MVP view implements for start, finish, errors and toasts.
 */
package lib.base.core.view;

/**
 * MVP 视图的公共回调
 */
public interface BaseView {
    void onBegin();

    void onFinish();

    void showError(String msg);

    void showToast(String msg);
}
