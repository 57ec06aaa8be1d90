// Stand-in for the maker's billing server: plans and orders in process, no network; it never makes a user VIP.
package com.yc.basis.http.response;

import com.yc.basis.entity.VipEntity;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HttpVip {

    public interface PayTypeListener {
        void weChat(WeChatPayEntity weChatPayEntity);

        void aliPay(String orderInfo);

        void error();
    }

    public static class PayType {
        public boolean isWxPay = true;
        public boolean isZfbPay = true;
    }

    public static List<VipEntity> getVipList() {
        List<VipEntity> list = new ArrayList<>();
        list.add(new VipEntity("1", "月度会员", "18", "18"));
        list.add(new VipEntity("2", "年度会员", "68", "68"));
        list.add(new VipEntity("3", "永久会员", "98", "98"));
        return list;
    }

    public static PayType getPayType() {
        return new PayType();
    }

    public static void order(VipEntity vip, boolean weChat, PayTypeListener listener) {
        if (!SPUtils.isLogin()) {
            listener.error();
            return;
        }
        String orderId = UUID.randomUUID().toString().replace("-", "");
        if (weChat) {
            WeChatPayEntity entity = new WeChatPayEntity();
            entity.appid = BasisInfo.getWxId();
            entity.partnerid = "0000000000";
            entity.prepayid = orderId;
            entity.packageValue = "Sign=WXPay";
            entity.noncestr = UUID.randomUUID().toString().replace("-", "");
            entity.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            entity.sign = "";
            listener.weChat(entity);
        } else {
            listener.aliPay("out_trade_no=" + orderId + "&subject=" + vip.name + "&total_amount=" + vip.zfbMoney);
        }
    }
}
