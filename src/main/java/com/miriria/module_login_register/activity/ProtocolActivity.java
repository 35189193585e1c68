/*
 * Shows either the privacy policy or the user agreement as HTML in a WebView. onCreate finds the
 * views, lets ARouter fill protocolType, and then calls loadProtocol, which sets the title and
 * asks ProtocolPresenter for the texts. onProtocolSuccess renders the text that matches
 * protocolType.
 */
package com.miriria.module_login_register.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.base.mvp.protocol.ProtocolPresenter;
import com.common.base.mvp.protocol.ProtocolView;
import com.common.base.util.JsonUtils;
import com.bh.blackhole.base.BH_BaseActivity;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.ProtocolVo;
import com.miriria.module_login_register.R;

// 协议页面
@Route(path = "/module_login_register/protocol")
public class ProtocolActivity extends BH_BaseActivity implements ProtocolView {
    /**
     * ARouter.inject fills this field. 0, the default, closes the screen in loadProtocol; 1
     * selects the privacy policy; any other value selects the user agreement.
     */
    @Autowired(name = "PROTOCOL_TYPE")
    public int protocolType;
    public TextView titleView;
    public WebView webView;
    public ProtocolPresenter presenter;

    /**
     * Failure is ignored: the title stays set and the WebView stays empty.
     */
    @Override
    public void onProtocolFail(String msg) {

    }

    @Override
    public void onProtocolSuccess(NetWordResult data) {
        ProtocolVo protocolVo = JsonUtils.fromJson(data.getData(), ProtocolVo.class);
        // For example, type 2 falls to the else side and shows getUserProtocol().
        webView.loadDataWithBaseURL(null, protocolType == 1 ? protocolVo.getSecrecyProtocol() : protocolVo.getUserProtocol(), "text/html", "utf-8", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        findViewById(R.id.protocol_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.protocol_title);
        webView = findViewById(R.id.protocol_wv);
        // Injection must come before loadProtocol, which reads protocolType. The views are found
        // first because loadProtocol writes the title.
        ARouter.getInstance().inject(this);
        loadProtocol();
    }

    public final void loadProtocol() {
        if (protocolType == 0) {
            finish();
            return;
        }
        titleView.setText(protocolType == 1 ? "隐私政策" : "用户协议");
        presenter = new ProtocolPresenter(this);
        presenter.getProtocol();
    }
}
