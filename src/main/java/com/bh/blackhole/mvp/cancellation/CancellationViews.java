/*
 * Adds the cancellation success callback to the BaseView calls the presenter uses.
 */
package com.bh.blackhole.mvp.cancellation;

import lib.base.core.view.BaseView;

public interface CancellationViews extends BaseView {
    void onCancellation();
}
