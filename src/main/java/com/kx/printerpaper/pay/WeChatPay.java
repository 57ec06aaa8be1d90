/*
 * Sends two kinds of WeChat request: a sign-in asking for user info, and a payment whose fields
 * are copied one by one from a server-made order entity. Each call builds and registers a fresh
 * API handle with the app's WeChat id, and neither method reports whether the request was sent.
 */
package com.kx.printerpaper.pay;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BasisInfo;

/**
 * WeChat sign-in and WeChat Pay. WeChat answers through WXPayEntryActivity.
 */
public class WeChatPay {

    /**
     * A new handle is created and registered on every call, and nothing is cached, so sign-in and
     * pay each register again.
     */
    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BasisInfo.getWxId(), true);
        api.registerApp(BasisInfo.getWxId());
        return api;
    }

    public static void weChatLogin(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api(context).sendReq(req);
    }

    /**
     * The order fields are copied unchanged and none is checked; a null entity throws
     * NullPointerException before anything is sent.
     */
    public static void pay(Activity activity, WeChatPayEntity entity) {
        PayReq req = new PayReq();
        req.appId = entity.appid;
        req.partnerId = entity.partnerid;
        req.prepayId = entity.prepayid;
        req.packageValue = entity.packageValue;
        req.nonceStr = entity.noncestr;
        req.timeStamp = entity.timestamp;
        req.sign = entity.sign;
        api(activity).sendReq(req);
    }
}
