// Stand-in for the base library: settings and the signed-in user in SharedPreferences.
package com.yc.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.basis.entity.User;
import com.yc.basis.entrance.MyApplication;

public class SPUtils {

    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences("basis", Context.MODE_PRIVATE);
    }

    public static boolean getAgree() {
        return sp().getBoolean("agree", false);
    }

    public static void setAgree(boolean agree) {
        sp().edit().putBoolean("agree", agree).apply();
    }

    public static boolean getAd() {
        return sp().getBoolean("ad", true);
    }

    public static void setAd(boolean ad) {
        sp().edit().putBoolean("ad", ad).apply();
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static boolean isLogin() {
        return !DataUtils.isEmpty(getToken());
    }

    public static User getUser() {
        SharedPreferences sp = sp();
        if (!sp.contains("name")) return null;
        User user = new User();
        user.name = sp.getString("name", "");
        user.photo = sp.getString("photo", "");
        user.vipId = sp.getString("vipId", "");
        user.time = sp.getLong("time", 0);
        return user;
    }

    /**
     * Stores the user and its token; a null user clears both.
     */
    public static void setUser(User user, String token) {
        SharedPreferences.Editor editor = sp().edit().remove("token").remove("name").remove("vipId").remove("time");
        if (user != null) {
            editor.putString("token", token).putString("name", user.name).putString("photo", user.photo)
                    .putString("vipId", user.vipId).putLong("time", user.time);
        }
        editor.apply();
    }

    /**
     * Logged in, and the user holds a plan whose end has not passed; a time of 1000 or less has no end.
     */
    public static boolean isVip() {
        User user = getUser();
        return isLogin() && user != null && !DataUtils.isEmpty(user.vipId)
                && (user.time <= 1000 || user.time > System.currentTimeMillis());
    }
}
