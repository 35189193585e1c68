/*
 * Result callbacks for the say-hello request: success, or failure with text.
 */
package com.bh.blackhole.mvp.sayHello;

import lib.base.core.view.BaseView;

public interface SayHelloViews extends BaseView {

    void sayHelloSuccess();

    void sayHelloFailed(String errMsg);

}
