// Stand-in for the base library: android.util.Log while logging is on.
package com.yc.basis.utils;

import android.util.Log;

public class MyLog {
    private static boolean open = true;

    public static void close() {
        open = false;
    }

    public static void v(String msg) {
        if (open) Log.v("MyLog", msg);
    }

    public static void e(String msg) {
        if (open) Log.e("MyLog", msg);
    }
}
