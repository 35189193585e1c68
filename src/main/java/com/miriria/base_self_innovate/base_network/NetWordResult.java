/*
 * Gson fills the fields. data stays raw JSON text that callers parse, as CallPresenter does.
 * NetWorkCallBack builds failure results by hand, leaving code at 0.
 */
package com.miriria.base_self_innovate.base_network;

/**
 * Server answer: {"code":1000,"message":"..","data":"<JSON text>"}.
 */
public class NetWordResult {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

}
