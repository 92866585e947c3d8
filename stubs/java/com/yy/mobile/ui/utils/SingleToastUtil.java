// Stand-in for the host app's toast helper: one short toast on the application context.
package com.yy.mobile.ui.utils;

import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

public final class SingleToastUtil {
    public static void showToast(String text) {
        Toast.makeText(BasicConfig.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
