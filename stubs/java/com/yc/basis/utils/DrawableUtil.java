// Stand-in for the base library: drawables and compound drawables.
package com.yc.basis.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.yc.basis.entrance.MyApplication;

public class DrawableUtil {

    public static Drawable getDrawable(int id) {
        Drawable drawable = MyApplication.context.getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static void drawableLeft(TextView textView, int id) {
        textView.setCompoundDrawables(getDrawable(id), null, null, null);
    }

    public static void drawableBottom(TextView textView, Drawable drawable) {
        textView.setCompoundDrawables(null, null, null, drawable);
    }
}
