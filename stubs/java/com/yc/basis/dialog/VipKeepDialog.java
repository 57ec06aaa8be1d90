// Stand-in for the base library: asks a non-VIP user to stay; its confirm leaves.
package com.yc.basis.dialog;

import android.content.Context;

public class VipKeepDialog extends CommonDialog {

    public VipKeepDialog(Context context) {
        super(context);
        setDesc("开通会员即可使用全部模板，确定要离开吗?");
        setOk("残忍离开");
        setcancel("继续开通");
    }
}
