// Stand-in for the config centre client: of(cls) finds cls's generated $$Initializer and takes the config it
// loads; the centre's values are what putServerValues set (the host or a test plays the server).
package com.example.configcenter;

import com.google.gson.Gson;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

public final class Publess {
    private static final Map<String, Map<String, String>> SERVER = new HashMap<>();
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> BaseConfig<T> of(Class<T> dataClass) {
        Map<Class<?>, BaseConfig<?>> configs = new HashMap<>();
        try {
            ((PluginInitialization) Class.forName(dataClass.getName() + "$$Initializer").newInstance()).loadInto(configs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no config for " + dataClass, e);
        }
        return (BaseConfig<T>) configs.get(dataClass);
    }

    public static void putServerValues(String bssCode, String name, Map<String, String> values) {
        SERVER.put(bssCode + "/" + name, values);
    }

    static Map<String, String> serverValues(String bssCode, String name) {
        return SERVER.get(bssCode + "/" + name);
    }

    public static Gson gson() {
        return GSON;
    }

    public static Logger logger() {
        return Logger.INSTANCE;
    }

    public static final class Logger {
        static final Logger INSTANCE = new Logger();

        public void e(Throwable t) {
            MLog.error("Publess", "config error", t);
        }
    }
}
