// Stand-in for the base library: the VIP centre's plans, pay buttons and pay results.
package com.yc.basis.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.entity.User;
import com.yc.basis.entity.VipEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.http.response.HttpVip;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public abstract class BasisVipActivity extends BasisBaseActivity {
    public HttpVip.PayTypeListener typeListener;
    public TextView zfbZf, wxZf;
    public View wxZfLayout, zfbZfLayout;
    public BaseAdapter adapter;
    public List<VipEntity> mData = new ArrayList<>();
    public HttpVip.PayType payType = new HttpVip.PayType();
    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mData.clear();
        mData.addAll(HttpVip.getVipList());
        payType = HttpVip.getPayType();
        wxZfLayout.setVisibility(payType.isWxPay ? View.VISIBLE : View.GONE);
        zfbZfLayout.setVisibility(payType.isZfbPay ? View.VISIBLE : View.GONE);
        wxZfLayout.setOnClickListener(v -> pay(true));
        zfbZfLayout.setOnClickListener(v -> pay(false));
        setIndex(index);
    }

    public void setIndex(int index) {
        this.index = index;
        VipEntity vip = mData.get(index);
        wxZf.setText("微信支付 " + DataUtils.getYuan() + vip.wxMoney);
        zfbZf.setText("支付宝支付 " + DataUtils.getYuan() + vip.zfbMoney);
        adapter.notifyDataSetChanged();
    }

    private void pay(boolean weChat) {
        if (!SPUtils.isLogin()) {
            login();
            return;
        }
        showLoadLayout();
        HttpVip.order(mData.get(index), weChat, typeListener);
    }

    public void setTimeText(User user, TextView textView) {
        if (user == null) {
            textView.setText("未登录");
        } else if (SPUtils.isVip()) {
            textView.setText(user.time > 1000 ? "到期时间:" + DataUtils.timeToData(user.time, "yyyy-MM-dd") : "永久会员");
        } else {
            textView.setText("开通会员，解锁全部模板");
        }
    }

    protected abstract void login();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEntity payEntity) {
        Toaster.toast(payEntity.msg);
        if ("支付成功".equals(payEntity.msg)) {
            HttpCommon.getUserInfo(new BaseHttpListener() {
                @Override
                public void success(Object o) {
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void error(String msg) {
                }
            });
        }
    }
}
