// Stand-in for the host app's environment setting.
package com.yymobile.core;

public enum EnvUriSetting {
    Dev, Test, Product;

    private static EnvUriSetting current = Product;

    public static EnvUriSetting getUriSetting() {
        return current;
    }

    public static void setUriSetting(EnvUriSetting setting) {
        current = setting;
    }
}
