// Stand-in for the base library: a message with a confirm and a cancel button.
package com.yc.basis.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yc.basis.R;

public class CommonDialog extends BaseDialog {
    private TextView desc, ok, cancel;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.basis_dialog_common);
        desc = findViewById(R.id.basis_dialog_desc);
        ok = findViewById(R.id.basis_dialog_ok);
        cancel = findViewById(R.id.basis_dialog_cancel);
        ok.setOnClickListener(v -> {
            if (listener != null) listener.ok(null);
            myDismiss();
        });
        cancel.setOnClickListener(v -> myDismiss());
    }

    public void setDesc(String text) {
        desc.setText(text);
    }

    public void setOk(String text) {
        ok.setText(text);
    }

    public void setcancel(String text) {
        cancel.setText(text);
    }
}
