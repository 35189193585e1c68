/*
 * Settings screen that opens the legal texts, feedback and contact dialog, and handles logout and
 * account cancellation. Clicks go through SettingHandler. Cancellation takes two steps: the
 * confirm dialog calls the presenter, and the presenter calls back onCancellation through
 * CancellationViews when the request succeeds. Both exit and cancellation clear the stored login,
 * the data cache and the session, close the open activities and open the login route.
 */
package com.bh.blackhole.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivitySettingBinding;
import com.bh.blackhole.dialog.CancellationDlg;
import com.bh.blackhole.mvp.cancellation.CancellationPresenter;
import com.bh.blackhole.mvp.cancellation.CancellationViews;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.base.BH_DBManager;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.lj.module_shop.dialog.ConnectDlg;

import core.base.common.cache.DataCache;
import core.base.common.util.SessionManager;
import core.base.common.util.ToastUtils;
import core.base.common.util.UserManager;

public class BH_SettingActivity extends BH_BaseActivity implements CancellationViews {

    public BhActivitySettingBinding binding;
    /**
     * Created in onCreate with this activity as its view, so results come back through
     * onCancellation.
     */
    public CancellationPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BH_SettingActivity.this, R.layout.bh_activity_setting);
        binding.setHandler(new SettingHandler());
        setStatusBarMode(this, false);
        presenter = new CancellationPresenter(this);
    }

    /**
     * Runs after the presenter reports a successful cancellation. It clears the local DAO session,
     * finishes the open screens, opens the login route, then resets the stored login, the cache and
     * the session.
     */
    @Override
    public void onCancellation() {

        // Only cancellation clears the DAO session; a plain exit leaves it as it is.
        BH_DBManager.getINSTANCE().getDaoSession().clear();

        ((BH_MyApplication) getApplication()).removeALLActivity();
        ARouter.getInstance().build("/module_login_register/login").navigation();

        UserManager.saveLoginResponse(new LoginResponse());
        DataCache.getInstance().clear();
        SessionManager.clearSession();
        showToast("注销成功");

        SessionManager.clearSession();
    }

    public class SettingHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    BH_SettingActivity.this.finish();
                    break;
                case R.id.privacy:
                    // Both legal texts use the same route and differ only in PROTOCOL_TYPE: 1 for
                    // privacy and 2 for the agreement.
                    ARouter.getInstance().build("/module_login_register/protocol")
                            .withInt("PROTOCOL_TYPE", 1)
                            .navigation();
                    break;
                case R.id.agreement:
                    ARouter.getInstance().build("/module_login_register/protocol")
                            .withInt("PROTOCOL_TYPE", 2)
                            .navigation();
                    break;
                case R.id.feedback:
                    Intent intent = new Intent(getBaseContext(), BH_FeedBackActivity.class);
                    startActivity(intent);
                    break;
                case R.id.callUs:
                    // The dialog takes the complaint title and content from UserManager's config.
                    // Its copy callback puts the given text on the clipboard under the label
                    // wechat and confirms with a toast.
                    final ConnectDlg dlg = new ConnectDlg(BH_SettingActivity.this, UserManager.getConfig().getConfigVo().getComplaintTitle(), UserManager.getConfig().getConfigVo().getComplaintContent(), false, new ConnectDlg.Callback() {
                        @Override
                        public void onCopy(String wechat) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("wechat", wechat));
                            ToastUtils.show(BH_SettingActivity.this.getBaseContext(), "复制成功");
                        }
                    });
                    dlg.show();
                    break;
                case R.id.logout:
                    // Cancellation needs confirmation in this dialog. Only onConfirm starts the
                    // presenter request, and the rest happens in onCancellation.
                    CancellationDlg cancellationDlg = new CancellationDlg(BH_SettingActivity.this, new CancellationDlg.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.cancellation();
                        }
                    });
                    cancellationDlg.show();
                    break;

                case R.id.exit:
                    //清空user 缓存
                    UserManager.saveLoginResponse(new LoginResponse());
                    DataCache.getInstance().clear();
                    //清空session
                    SessionManager.clearSession();

                    ((BH_MyApplication) getApplication()).removeALLActivity();
                    ARouter.getInstance().build("/module_login_register/login").navigation();
                    break;
            }
        }
    }
}
