/*
 * Callback the feedback presenter invokes when its request reports success.
 */
package com.bh.blackhole.mvp.feedback;

import lib.base.core.view.BaseView;

public interface FeedbackView extends BaseView {
    void onFeedBakc();
}
