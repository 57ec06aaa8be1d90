// Stand-in for the base library: the WeChat app id and the agreement pages, kept as settings.
package com.yc.basis.http;

import android.content.Intent;
import android.net.Uri;

import com.yc.basis.entrance.MyApplication;

public class BasisInfo {
    public static String wxId = "wx0000000000000000";
    public static String xyUrl = "https://www.example.com/agreement.html";
    public static String zcUrl = "https://www.example.com/privacy.html";

    public static String getWxId() {
        return wxId;
    }

    public static void startXY() {
        start(xyUrl);
    }

    public static void startZC() {
        start(zcUrl);
    }

    private static void start(String url) {
        MyApplication.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
