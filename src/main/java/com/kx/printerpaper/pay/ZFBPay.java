/*
 * Alipay checkout that runs the blocking payV2 call on a new thread and hands the result back
 * through a Handler. The Handler turns it into a PayEntity event on the EventBus. Order info and
 * activity are kept in static fields between the two steps.
 */
package com.kx.printerpaper.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.yc.basis.entity.PayEntity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZFBPay {

    /**
     * Set by startAlipay just before the thread starts; a second call before the first thread
     * reads them replaces the values the first payment will use.
     */
    private static String orderInfo = "";
    private static Activity myActivity;
    /**
     * Message code that ties the runnable's result message to the single case the handler
     * processes.
     */
    private static final int SDK_PAY_FLAG = 1001;

    public static void startAlipay(Activity activity, String payInfo) {
        myActivity = activity;
        orderInfo = payInfo;
        new Thread(payRunnable).start();
    }

    /**
     * 支付宝支付业务
     */
    private static Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(myActivity);
            // The second argument is passed as true; the thread is blocked here until the Alipay
            // flow returns its result map.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    /**
     * 支付宝支付业务
     */
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功之后的操作，
                        EventBus.getDefault().post(new PayEntity("支付成功"));

                    } else {
                        EventBus.getDefault().post(new PayEntity("支付失败"));

                    }
                    break;
                }
            }
        }
    };
}
