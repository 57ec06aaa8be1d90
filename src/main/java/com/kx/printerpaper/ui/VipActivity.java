/*
 * Membership purchase screen built on BasisVipActivity. initView inflates the layout and wires the
 * pay-type callbacks, the plan grid and the leave-confirm dialog; initData then loads the user and
 * shows their expiry text. Tapping a plan passes its position to setIndex, and the adapter draws
 * selection and prices from the inherited index, payType and mData. Login results arrive as
 * EventBus events on the main thread and reload the cached user. Leaving by back key or back
 * button goes through back(), which asks non-members to confirm before closing.
 */
package com.kx.printerpaper.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.kx.printerpaper.R;
import com.kx.printerpaper.dialog.LoginDialog;
import com.kx.printerpaper.pay.WeChatPay;
import com.kx.printerpaper.pay.ZFBPay;
import com.yc.basis.base.CommonAdapter;
import com.yc.basis.base.ViewHolder;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.VipKeepDialog;
import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.entity.VipEntity;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.http.response.HttpVip;
import com.yc.basis.ui.BasisVipActivity;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BasisVipActivity {

    private GridView gv;
    private TextView time;
    /**
     * Cached copy of the stored user. It is null until initData finds a login or a successful
     * login event arrives, which is why the adapter checks it before reading vipId.
     */
    private User user;
    private TextView vipName;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip);
        setTextBlack(false);
        // Each payment callback hands the server's order data to the matching SDK launcher and
        // then removes the loading overlay. The error callback only removes the overlay.
        typeListener = new HttpVip.PayTypeListener() {
            @Override
            public void weChat(WeChatPayEntity weChatPayEntity) {
                WeChatPay.pay(VipActivity.this, weChatPayEntity);
                removeLoadLayout();
            }

            @Override
            public void aliPay(String alipayInfo) {
                ZFBPay.startAlipay(VipActivity.this, alipayInfo);
                removeLoadLayout();
            }

            @Override
            public void error() {
                removeLoadLayout();
            }
        };

        vipName = findViewById(R.id.tv_vip_name);
        time = findViewById(R.id.tv_vip_time);
        zfbZf = findViewById(R.id.tv_vip_zfb);
        wxZf = findViewById(R.id.tv_vip_wx);
        wxZfLayout = findViewById(R.id.fl_vip_wx);
        zfbZfLayout = findViewById(R.id.fl_vip_zfb);
        gv = findViewById(R.id.gv_vip);

        adapter = new CommonAdapter<VipEntity>(VipActivity.this, mData, R.layout.activity_vip_item) {
            @Override
            public void convert(ViewHolder holder, VipEntity o, final int position) {
                View llVip = holder.getView(R.id.ll_vip_item);
                TextView tvVipName = holder.getView(R.id.tv_vip_item_name);
                TextView tvVipZfb = holder.getView(R.id.tv_vip_item_zfb);
                TextView tvVipWx = holder.getView(R.id.tv_vip_item_wx);
                ImageView ivVipTj = holder.getView(R.id.iv_vip_tj);

                // The highlight follows the inherited index, so only the row at that position is
                // drawn selected each time the adapter rebinds.
                llVip.setSelected(position == index);
                tvVipName.setText(o.name);
                tvVipZfb.setText(DataUtils.getYuan() + o.zfbMoney);
                tvVipWx.setText(DataUtils.getYuan() + o.wxMoney);
                // Each price line is shown only when its payment method is enabled in payType. For
                // example, with isWxPay false only the Alipay price remains.
                tvVipWx.setVisibility(payType.isWxPay? View.VISIBLE:View.GONE);
                tvVipZfb.setVisibility(payType.isZfbPay? View.VISIBLE:View.GONE);

                // While binding, the plan whose id matches the user's vipId also writes its name
                // into the header, so that label depends on the grid having been drawn.
                if(user!=null && !DataUtils.isEmpty(user.vipId)){
                    if(user.vipId.equals(o.id)){
                        vipName.setText(o.name);
                    }
                }

                // The recommendation badge is hidden on every row.
                ivVipTj.setVisibility(View.GONE);
            }

        };
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent, view, position, id) -> setIndex(position));
        // Confirming this dialog closes the screen. back() relies on it having been created here.
        dialog = new VipKeepDialog(this);
        dialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object o) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText("会员中心");
        // Logged-in users see the cached expiry at once, and again after getUserInfo succeeds and
        // the stored user has been refreshed; a failed refresh keeps the cached text. Without a
        // login, the login dialog opens instead.
        if (SPUtils.isLogin()) {
            user = SPUtils.getUser();
            setTimeText(user, time);
            HttpCommon.getUserInfo(new BaseHttpListener() {
                @Override
                public void success(Object o) {
                    user = SPUtils.getUser();
                    setTimeText(user, time);
                }

                @Override
                public void error(String msg) {

                }
            });
        }else{
            new LoginDialog(this).myShow();
        }
        backLayout.setOnClickListener(v->back());
    }

    /**
     * Flag "1" means success and reloads the stored user; anything else only shows a failure
     * toast. The expiry text is redrawn in both cases, using the previous user when login failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventEntity loginEventEntity) {
        if ("1".equals(loginEventEntity.flag)) {
            Toaster.toast("登录成功");
            user = SPUtils.getUser();
        }else{
            Toaster.toast("登录失败");
        }
        setTimeText(user, time);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private VipKeepDialog dialog;
    /**
     * Non-members get the keep dialog instead of leaving, and only its ok closes the screen;
     * members leave at once.
     */
    private void back(){
        if(!SPUtils.isVip()){
            dialog.myShow();
        }else{
            finish();
        }
    }

    @Override
    public void baseClick(View view) {

    }

    /**
     * Base-class hook that opens the same login dialog as initData.
     */
    @Override
    protected void login() {
        new LoginDialog(this).myShow();
    }
}
