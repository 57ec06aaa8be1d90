/*
 * Robolectric tests of LoginActivity. Phone login checks its inputs in a fixed order and toasts
 * the first failure. Sending a code needs an eleven-digit number and then counts down for about a
 * minute. The two agreement spans open the agreement URL and the privacy URL.
 */
package com.kx.printerpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.*;

import com.kx.printerpaper.R;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void phoneLoginChecksPhoneThenCodeThenAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_login_phone), code = login.findViewById(R.id.et_login_yzm);
        TextView dl = login.findViewById(R.id.tv_login_dl), xy = login.findViewById(R.id.tv_login_xy);
        // The code is filled in first so that the first failure is the phone number, which shows
        // the phone is checked before the code.
        code.setText("123456");
        dl.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        // A five-digit code is refused; the one accepted below has six digits.
        code.setText("12345");
        dl.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        dl.performClick();
        assertEquals("请先阅读和同意协议", ShadowToast.getTextOfLatestToast());
        // The agreement starts unticked, shown by login_n as the left compound drawable of
        // tv_login_xy. A tap swaps it to login_y.
        assertEquals(R.drawable.login_n, shadowOf(xy.getCompoundDrawables()[0]).getCreatedFromResId());

        xy.performClick();
        assertEquals(R.drawable.login_y, shadowOf(xy.getCompoundDrawables()[0]).getCreatedFromResId());
        dl.performClick();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // After a successful login, the stored user's name is the phone number.
        assertEquals("13800000000", SPUtils.getUser().name);
    }

    @Test
    public void codeIsSentForAnElevenDigitPhoneAndCountsDown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_login_send);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("1380000");
        send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        send.performClick();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The countdown runs on the main looper, so the looper is idled before the button is
        // checked. Idling for 61 seconds lets the whole countdown run, which brings back the 获取
        // label and enables the button again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("S"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取", send.getText().toString());
    }

    @Test
    public void agreementSpansOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView xy = login.findViewById(R.id.tv_login_xy);
        Spanned text = (Spanned) xy.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span covers 用户协议 and opens BasisInfo.xyUrl. The second covers 隐私政策
        // and opens BasisInfo.zcUrl.
        assertEquals("用户协议", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(xy);
        assertEquals(BasisInfo.xyUrl, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        spans[1].onClick(xy);
        assertEquals(BasisInfo.zcUrl, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
