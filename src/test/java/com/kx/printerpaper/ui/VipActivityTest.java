/*
 * Robolectric tests of the VIP centre. They cover plan selection and prices in the grid, Alipay
 * and WeChat Pay outcomes shown as toasts, the dialog shown on back, and logging in from the login
 * dialog or through an EventBus event. Alipay's status comes from PayTask's static resultStatus,
 * which tests set. WeChat's answer arrives as an intent extra.
 */
package com.kx.printerpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.*;

import com.alipay.sdk.app.PayTask;
import com.kx.printerpaper.R;
import com.kx.printerpaper.dialog.LoginDialog;
import com.kx.printerpaper.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.basis.dialog.VipKeepDialog;
import com.yc.basis.entity.*;
import com.yc.basis.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @After
    public void tearDown() {
        // resultStatus is static and outlives the test, so it is put back to the unpaid 6001 for
        // the next test.
        PayTask.resultStatus = "6001";
    }

    /**
     * Stores a user named after a phone number whose membership ends at 4102444800000 ms,
     * 2100-01-01 UTC. In these tests an empty vipId is a non-member, while "1" and "2" are plans.
     */
    static void logIn(String vipId) {
        User user = new User();
        user.name = "13800000000";
        user.vipId = vipId;
        user.time = 4102444800000L; // 2100-01-01
        SPUtils.setUser(user, "token");
    }

    private static VipActivity open(String vipId) {
        logIn(vipId);
        return Robolectric.buildActivity(VipActivity.class).setup().get();
    }

    /**
     * A GridView has no children until it is laid out, so after idling the grid is measured and
     * laid out at exactly 900 by 900. getChildAt counts visible children, which matches the
     * adapter position only while the first row is at the top.
     */
    private static View row(VipActivity vip, int position) {
        GridView grid = vip.findViewById(R.id.gv_vip);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        return grid.getChildAt(position).findViewById(R.id.ll_vip_item);
    }

    /**
     * Clears toasts, taps the Alipay button, then polls up to 400 times at 5 ms, idling the main
     * looper each time until a toast shows. It gives null if none comes within about two seconds.
     */
    private static String toastAfterPay(VipActivity vip) throws InterruptedException {
        ShadowToast.reset();
        vip.findViewById(R.id.fl_vip_zfb).performClick();
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void plansAreSelectedAndPaidByAlipay() throws Exception {
        VipActivity vip = open("");
        assertEquals(3, vip.mData.size());
        assertTrue(row(vip, 0).isSelected());
        ((GridView) vip.findViewById(R.id.gv_vip)).performItemClick(row(vip, 1), 1, 1);
        assertFalse(row(vip, 0).isSelected());
        assertTrue(row(vip, 1).isSelected());
        assertEquals("¥" + vip.mData.get(1).wxMoney, text(row(vip, 1).findViewById(R.id.tv_vip_item_wx)));
        assertTrue(text(vip.findViewById(R.id.tv_vip_wx)).endsWith("¥" + vip.mData.get(1).wxMoney));
        assertEquals(View.VISIBLE, row(vip, 1).findViewById(R.id.tv_vip_item_zfb).getVisibility());
        // Turning Alipay off and refreshing the adapter hides the Alipay price in the row.
        vip.payType.isZfbPay = false;
        vip.adapter.notifyDataSetChanged();
        assertEquals(View.GONE, row(vip, 1).findViewById(R.id.tv_vip_item_zfb).getVisibility());

        // The default status 6001 makes the payment fail, and 9000 makes it succeed.
        assertEquals("支付失败", toastAfterPay(vip));
        PayTask.resultStatus = "9000";
        assertEquals("支付成功", toastAfterPay(vip));

        // A non-member who presses back gets VipKeepDialog and leaves through its OK button. A
        // member leaves at once, as the next test shows.
        vip.onBackPressed();
        VipKeepDialog keep = (VipKeepDialog) ShadowDialog.getLatestDialog();
        keep.findViewById(R.id.basis_dialog_ok).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void headerShowsTheUsersPlanAndBackLeavesAVip() {
        VipActivity vip = open("2");
        row(vip, 0);
        assertEquals("年度会员", text(vip.findViewById(R.id.tv_vip_name)));
        assertTrue(text(vip.findViewById(R.id.tv_vip_time)).startsWith("到期时间:2100-01-0"));
        vip.onBackPressed();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void loggedOutUserChoosesALogin() {
        // With no user stored, VipActivity opens the login dialog when it starts.
        SPUtils.setUser(null, null);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        // The QQ button toasts 登录失败 and closes the dialog.
        dialog.findViewById(R.id.iv_login_qq).performClick();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", text(vip.findViewById(R.id.tv_vip_time)));
        assertFalse(dialog.isShowing());

        // The WeChat, cancel and phone buttons each close a freshly opened dialog. The
        // LoginActivity start from the phone button is checked after the loop.
        for (int id : new int[]{R.id.iv_login_wx, R.id.iv_dialog_cancel, R.id.iv_login_sj}) {
            LoginDialog.login(vip);
            dialog = (LoginDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        logIn("");
        // A login event posted on the default EventBus makes the open VIP screen toast 登录成功 and
        // replace its 未登录 text.
        EventBus.getDefault().post(new LoginEventEntity("1"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse("未登录".equals(text(vip.findViewById(R.id.tv_vip_time))));
    }

    @Test
    public void weChatPayResultsReachTheVipCentre() {
        VipActivity vip = open("");
        String[] toasts = {"支付成功", "支付失败", "取消支付"};
        // The codes 0, -1 and -2 pick their expected toast by negation: index 0 is success, 1 is
        // failure and 2 is cancel. Each answer builds a fresh WXPayEntryActivity, which finishes
        // after it reports.
        for (int code = 0; code >= -2; code--) {
            Intent answer = new Intent(vip, WXPayEntryActivity.class).putExtra(WXAPIFactory.EXTRA_ERR_CODE, code);
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).create().get();
            assertEquals(toasts[-code], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
