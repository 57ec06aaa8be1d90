// Stand-in for QQ sign-in, which can't be had here: every sign-in fails.
package com.yc.basis.qq;

import android.app.Activity;

import com.yc.basis.entity.LoginEventEntity;

import org.greenrobot.eventbus.EventBus;

public class QqUtils {
    private static QqUtils instance;

    public static QqUtils getInstance() {
        if (instance == null) instance = new QqUtils();
        return instance;
    }

    public void login(Activity activity) {
        EventBus.getDefault().post(new LoginEventEntity("0"));
    }
}
