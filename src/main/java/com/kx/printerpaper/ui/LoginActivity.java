/*
 * Phone-number login: the user sends an SMS code, enters it and must tick the agreement line
 * before HttpCommon.mobileLogin is called. The agreement text is one TextView whose two linked
 * phrases open the user agreement and the privacy policy, while a tap elsewhere on it toggles
 * agreement. initView builds the text and registers listeners, initData attaches the spans and
 * resets agreement, and a 60-second timer blocks resending the code.
 */
package com.kx.printerpaper.ui;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kx.printerpaper.R;
import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.utils.DrawableUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

public class LoginActivity extends BasisBaseActivity {

    private EditText phone, yzm;
    private TextView send;
    private TextView xy;
    private CountDownTimer timer;
    /**
     * Full agreement sentence; desc and desc2 must appear in it literally, because initData
     * locates them with indexOf to place the link spans.
     */
    private String value;
    private String desc = "用户协议";
    private String desc2 = "隐私政策";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);

        phone = findViewById(R.id.et_login_phone);
        yzm = findViewById(R.id.et_login_yzm);
        send = findViewById(R.id.tv_login_send);
        xy = findViewById(R.id.tv_login_xy);

        // Built here and only styled in initData, so initView has to run first.
        value = "我已阅读并同意" + getString(R.string.app_name) + desc + "与" + desc2;


        send.setOnClickListener(this);
        xy.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // indexOf returns the first match; with an app name of n characters, index = 7 + n (after
        // 我已阅读并同意) and index2 = index + 4 + 1 = 12 + n, each span covering 4 characters.
        int index = value.indexOf(desc);
        int index2 = value.indexOf(desc2);

        SpannableString ss = new SpannableString(value);
        ClickableSpan clickableSpan = new ClickableSpan() {
            // 在onClick方法中处理点击事件，
            @Override
            public void onClick(View widget) {
                // xy is disabled for 200 ms so the same tap on the link does not also reach xy's
                // own click handler, which would toggle agreement; postDelayed turns it back on.
                xy.setEnabled(false);
                BasisInfo.startXY();
                xy.postDelayed(() -> xy.setEnabled(true), 200);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed here, and the colour comes from the ForegroundColorSpan
                // added below.
                ds.setUnderlineText(false);//去掉下划线
            }

        };
        ss.setSpan(clickableSpan, index, index + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            // 在onClick方法中处理点击事件，
            @Override
            public void onClick(View widget) {
                xy.setEnabled(false);
                // Same guard as the first link, opening the privacy policy instead.
                BasisInfo.startZC();
                xy.postDelayed(() -> xy.setEnabled(true), 200);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        ss.setSpan(clickableSpan2, index2, index2 + desc2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
        ss.setSpan(colorSpan, index, index + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
        ss.setSpan(colorSpan2, index2, index2 + desc2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置给文本
        xy.setText(ss);
        xy.setHighlightColor(getResources().getColor(R.color.color_00000000));  //设置点击后的颜色为透明，否则会一直出现高亮
        xy.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件


        // Agreement is cleared on every visit before the icon is chosen, so the user has to tick
        // it again before logging in.
        SPUtils.setAgree(false);
        if (SPUtils.getAgree()) {
            DrawableUtil.drawableLeft(xy, R.drawable.login_y);
        } else {
            DrawableUtil.drawableLeft(xy, R.drawable.login_n);
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks; integer division drops the fraction, e.g. 42,700
     * ms left shows 42S. The button is disabled while ticking, and onFinish restores 获取 and
     * re-enables it.
     */
    private void time() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send.setEnabled(false);
                send.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                send.setEnabled(true);
                send.setText("获取");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so a running countdown stops touching the button after the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_dl:
                // Only lengths are checked: the phone must be exactly 11 characters and the code
                // exactly 6, whatever the characters are; agreement is checked last.
                if (phone.getText().toString().length() != 11) {
                    Toaster.toast("请输入正确的手机号");
                    return;
                }
                if (yzm.getText().toString().length() != 6) {
                    Toaster.toast("请输入正确的验证码");
                    return;
                }
                if (!SPUtils.getAgree()) {
                    Toaster.toast("请先阅读和同意协议");
                    return;
                }
                showLoadLayout();
                HttpCommon.mobileLogin(phone.getText().toString(), yzm.getText().toString(), new BaseHttpListener() {
                    @Override
                    public void success(Object o) {
                        Toaster.toast("登录成功");
                        // The screen closes on success; on error only the loading layer is removed
                        // and the entered values stay.
                        finish();
                        removeLoadLayout();
                    }

                    @Override
                    public void error(String error) {
                        removeLoadLayout();
                    }
                });
                break;
            case R.id.tv_login_send:
                // Sending a code needs only an 11-character phone number; agreement is not
                // required for this step.
                if (phone.getText().toString().length() != 11) {
                    Toaster.toast("请输入正确的手机号");
                    return;
                }
                showLoadLayout();
                HttpCommon.sms(phone.getText().toString(), new BaseHttpListener() {
                    @Override
                    public void success(Object o) {
                        // The countdown starts only after a successful send, so a failed request
                        // leaves the button enabled for a retry.
                        time();
                        Toaster.toast("发送成功");
                        removeLoadLayout();
                    }

                    @Override
                    public void error(String error) {
                        removeLoadLayout();
                    }
                });
                break;
            case R.id.tv_login_xy:
                // The stored flag and the icon are flipped together so they always match.
                if (SPUtils.getAgree()) {
                    DrawableUtil.drawableLeft(xy, R.drawable.login_n);
                    SPUtils.setAgree(false);
                } else {
                    DrawableUtil.drawableLeft(xy, R.drawable.login_y);
                    SPUtils.setAgree(true);
                }
                break;
        }
    }
}
