/*
 * Receives WeChat Pay results through the WeChat SDK and relays them. Success is posted on the
 * EventBus as a PayEntity; failure and cancel are shown as toasts. The activity finishes after
 * each response without a transition.
 */
package com.kx.printerpaper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.utils.Toaster;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果处理类。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created and registered with the app's WeChat id before the launching intent
        // is handled.
        api = WXAPIFactory.createWXAPI(this, BasisInfo.getWxId(), true);
        api.registerApp(BasisInfo.getWxId());

        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused instance receives the new result here, and setIntent keeps getIntent in step
		// with it.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Code 0 is success, -1 failure and -2 user cancel. Other codes show nothing but still
		// close the screen.
		switch (resp.errCode){
			case 0:
				EventBus.getDefault().post(new PayEntity("支付成功"));
				break;
			case -1:
				Toaster.toast("支付失败");
				break;
			case -2:
				Toaster.toast("取消支付");
				break;
		}
		//避免跳入当前activity出现动画
		this.finish();
		overridePendingTransition(0, 0);
	}
}
