/*
 * Submits a report against a target user with a reason code and text, and forwards the outcome to
 * the view. onBegin and onFinish bracket the request, and code 1000 gives onReportSubmitted. Any
 * other code shows the server message, and a failure shows the exception message.
 */
package common.chat.core.mvp.report;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Reports a user.
 */
public class ReportPresenter {
    public ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    public void report(Long targetId, int reason, String text) {
        NetWorkRequest.report(targetId, reason, text, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                if (result.getCode() == 1000) {
                    view.onReportSubmitted();
                } else {
                    view.showError(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                // onFinish follows right after, as NetWorkCallBack calls onEnd after onFail.
                view.showError(error);
            }
        }));
    }
}
