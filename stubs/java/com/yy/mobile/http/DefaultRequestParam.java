// Stand-in for the host app's HTTP request parameters, kept in insertion order.
package com.yy.mobile.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultRequestParam implements RequestParam {
    private final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public void put(String key, String value) {
        params.put(key, value);
    }

    @Override
    public Map<String, String> getUrlParams() {
        return params;
    }
}
