// Stand-in for the host app's dimension helper: dp and sp to whole pixels.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DimensUtils {
    public static int dip2pixel(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2pixel(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
