// Stand-in for the host app's navigation: opens the host's bind-phone page.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.content.Intent;

public final class NavigationUtils {
    public static final String ACTION_BIND_PHONE = "com.yy.mobile.action.BIND_PHONE";

    public static void toBindPhone(Context context) {
        context.startActivity(new Intent(ACTION_BIND_PHONE));
    }
}
