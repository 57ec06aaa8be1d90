// Stand-in for the maker's sign-in server: a plain in-process answer, no network.
package com.yc.basis.http.response;

import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class HttpCommon {

    public static void sms(String phone, BaseHttpListener listener) {
        if (phone != null && phone.matches("\\d{11}")) listener.success(null);
        else listener.error("手机号错误");
    }

    /**
     * Signs in a user named by the phone, with a token and no plan.
     */
    public static void mobileLogin(String phone, String code, BaseHttpListener listener) {
        User user = new User();
        user.name = phone;
        SPUtils.setUser(user, UUID.randomUUID().toString());
        EventBus.getDefault().post(new LoginEventEntity("1"));
        listener.success(user);
    }

    public static void getUserInfo(BaseHttpListener listener) {
        User user = SPUtils.getUser();
        if (SPUtils.isLogin() && user != null) listener.success(user);
        else listener.error("未登录");
    }
}
