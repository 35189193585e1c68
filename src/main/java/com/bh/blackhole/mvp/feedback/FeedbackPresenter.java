/*
 * Sends a feedback message and contact email through NetWorkRequest.feedback and reports the
 * outcome to the FeedbackView given at construction. Success calls onFeedBakc without looking at
 * the result, and failure forwards the error text to the view's showError.
 */
package com.bh.blackhole.mvp.feedback;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class FeedbackPresenter {
    public FeedbackView feedbackView;

    public FeedbackPresenter(FeedbackView view){
        feedbackView = view;
    }

    public void feedBack(String content, String email){
        NetWorkRequest.feedback(content, email, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            // Begin and end are left empty, so the view gets no loading callbacks for this
            // request.
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult result) {
                feedbackView.onFeedBakc();
            }

            @Override
            public void onFail(NetWordResult result, String error_msg) {
                feedbackView.showError(error_msg);
            }
        }));
    }

    public void start() {

    }

    public void stop() {

    }
}
