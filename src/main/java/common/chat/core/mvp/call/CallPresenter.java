/*
 * Loads the target user's details before a call and reports to CallView. onRequestBegin is called
 * directly before sending, while the callback's begin and end hooks do nothing, so the view gets
 * no finish signal. Code 1000 yields onUserDetail, other codes showMessage, and failures onError.
 */
package common.chat.core.mvp.call;

import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

/**
 * Before a call: loads the target's details.
 */
public class CallPresenter {
    public CallView view;

    public CallPresenter(CallView view) {
        this.view = view;
    }

    public void call(Long userId, Long targetId) {
        view.onRequestBegin();
        NetWorkRequest.getUserInfo(userId, targetId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult result) {
                if (result.getCode() == 1000) {
                    // data is raw JSON parsed into UserDetailResponse; a null data string gives
                    // null here.
                    view.onUserDetail(JsonUtils.fromJson(result.getData(), UserDetailResponse.class));
                } else {
                    view.showMessage(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                view.onError(error);
            }
        }));
    }
}
