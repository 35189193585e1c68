/*
 * Carries one action string, set at construction and read back through getAction.
 */
package app.module.base.util;

/**
 * 微信支付结果事件
 */
public class PayEvent {
    private String action;

    public PayEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
