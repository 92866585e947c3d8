// Stand-in for the host app's emptiness helper.
package com.yy.mobile.util;

import java.util.Map;

public final class FP {
    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
