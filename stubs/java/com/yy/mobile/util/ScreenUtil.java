// Stand-in for the host app's screen helper, at the system display metrics.
package com.yy.mobile.util;

import android.content.res.Resources;

public final class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int percentWidth(float percent) {
        return (int) (Resources.getSystem().getDisplayMetrics().widthPixels * percent);
    }
}
