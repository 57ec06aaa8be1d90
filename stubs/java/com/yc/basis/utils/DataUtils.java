// Stand-in for the base library: small text and number helpers.
package com.yc.basis.utils;

import android.graphics.Paint;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static int StrToInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String timeToData(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getYuan() {
        return "¥";
    }

    /**
     * A medium weight drawn by the stroke width; 0 is normal.
     */
    public static void textMedium(TextView textView, float width) {
        Paint paint = textView.getPaint();
        paint.setStrokeWidth(width);
        paint.setStyle(width > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        textView.invalidate();
    }
}
