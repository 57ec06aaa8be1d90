/*
 * Fills the profile tab of MeBasisFragment from stored preferences. The login state comes from the
 * saved token and the membership line from the saved VIP flag and expiry time. Taps on the VIP
 * entry open VipActivity. It assumes a MainActivity host, which it asks to close after each base
 * click.
 */
package com.kx.printerpaper.ui.fragment;

import android.content.Intent;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.kx.printerpaper.R;
import com.kx.printerpaper.dialog.LoginDialog;
import com.kx.printerpaper.ui.MainActivity;
import com.kx.printerpaper.ui.VipActivity;
import com.yc.basis.entity.User;
import com.yc.basis.ui.fragment.MeBasisFragment;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.basis.utils.SPUtils;

public class MeFragment extends MeBasisFragment {

    @Override
    protected void setUser() {
        // An empty token counts as logged out, so the default avatar and login label are shown
        // even if a user object is still stored.
        if(DataUtils.isEmpty(SPUtils.getToken())){
            userPhoto.setImageResource(R.drawable.user_default);
            userName.setText("未登录");
            login.setText("登录");
        }else{
            User user = SPUtils.getUser();
            GlideUtil.userPhoto(user.photo, userPhoto);
            userName.setText(user.name);
            login.setText("退出登录");
        }
    }

    @Override
    protected void setVipText() {
        if(SPUtils.isVip()){
            // The switch mirrors the stored ad setting only for members; for everyone else it is
            // forced off.
            vipKg.setSelected(SPUtils.getAd());
            long time = SPUtils.getUser().time;
            // Values of 1000 or less are treated as having no real expiry and show only the plain
            // title. Larger values are formatted as a yyyy-MM-dd date.
            if(time>1000){
                vip.setText("会员中心" + "    到期时间:" + DataUtils.timeToData(time,"yyyy-MM-dd"));
            }else{
                vip.setText("会员中心");
            }
        }else{
            vipKg.setSelected(false);
            vip.setText("会员中心");
        }
        Linkify.addLinks((TextView)findViewById(R.id.linkTv), Linkify.ALL);
    }

    @Override
    protected void login() {
        // Does nothing when the user is already logged in.
        if(!SPUtils.isLogin()){
            new LoginDialog(getActivity()).myShow();
        }
    }

    @Override
    protected void startVipActivity() {
        startActivity(new Intent(getContext(),VipActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        vivo();
    }

    @Override
    public void baseClick(View view) {
        // The cast throws if the fragment is placed in any other activity.
        super.baseClick(view);
        ((MainActivity)getActivity()).close();
    }

}
