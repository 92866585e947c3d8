// Stand-in for the host app's density helper: dp to whole pixels at the system density.
package com.yy.mobile.base.utils;

import android.content.res.Resources;

public final class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
