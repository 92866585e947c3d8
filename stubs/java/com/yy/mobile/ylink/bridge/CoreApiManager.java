// Stand-in for the host app's API registry; it starts with the host's own web page API.
package com.yy.mobile.ylink.bridge;

import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

import java.util.HashMap;
import java.util.Map;

public final class CoreApiManager {
    private static final CoreApiManager INSTANCE = new CoreApiManager();
    private final Map<Class<?>, Object> apis = new HashMap<>();

    private CoreApiManager() {
        apis.put(WebViewFragmentApi.class, new WebViewFragmentApi());
    }

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public <T> T getApi(Class<T> api) {
        return api.cast(apis.get(api));
    }
}
