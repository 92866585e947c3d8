// Stand-in for the host app's JS bridge registry; this plug-in brings no JS binders, so there is nothing to add.
package com.yy.mobile.js;

public final class JsBinders {
    public static void initPlugin(Object plugin) {
    }
}
