// Stand-in for the base library: a dialog's confirm.
package com.yc.basis.dialog;

public interface BaseDialogListener {
    void ok(Object o);
}
