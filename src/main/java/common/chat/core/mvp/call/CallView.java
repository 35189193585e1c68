/*
 * Call-screen callbacks, separate from BaseView; CallPresenter drives onRequestBegin,
 * onUserDetail, showMessage and onError.
 */
package common.chat.core.mvp.call;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.tencent.imsdk.TIMMessage;

public interface CallView {
    void onRequestBegin();

    void onUserDetail(UserDetailResponse response);

    void onResult(NetWordResult result);

    void onImMessage(TIMMessage timMessage);

    void showMessage(String msg);

    void onError(String message);
}
