// Stand-in for the base library: keeps the application context for its other parts.
package com.yc.basis.entrance;

import android.app.Application;

public class MyApplication {
    public static Application context;

    public static void init(Application application) {
        context = application;
    }
}
