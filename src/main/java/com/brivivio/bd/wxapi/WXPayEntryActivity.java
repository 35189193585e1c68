/*
 * Receives WeChat pay results and rebroadcasts them as a PayEvent on the default EventBus.
 * onCreate and onNewIntent pass each intent to handleIntent, which calls onResp. A pay-type
 * response posts a failure or recharge-success event and then closes the screen.
 */
package com.brivivio.bd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.common.base.util.LogUtil;
import app.module.base.util.PayEvent;
import core.base.common.util.UserManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		api = WXAPIFactory.createWXAPI(this, UserManager.getConfig().getConfigVo().getWechatAppId());
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that getIntent returns the latest intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtil.debug("onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		PayResp payResp=(PayResp)resp;
		if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			// Any code other than ERR_OK, including a user cancel, is reported as a failure.
			if(payResp.errCode!=BaseResp.ErrCode.ERR_OK){
				EventBus.getDefault().post(new PayEvent("com.tongda.tcrl.WEPAY_PAY_FAIL"));
			}else{
				EventBus.getDefault().post(new PayEvent("com.tongda.tcrl.RECHARGE_SUCCESS"));
			}
			finish();
		}
	}
}
