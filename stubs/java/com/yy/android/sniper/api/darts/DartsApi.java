// Stand-in for the host framework's Darts registry: factories register creators; instances are built once,
// at once when lazyLoad is false, else on first request.
package com.yy.android.sniper.api.darts;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DartsApi {
    private static final Map<Class<?>, Callable<?>> CREATORS = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    public static void init(DartsFactory... factories) {
        for (DartsFactory factory : factories) {
            factory.registerAll();
        }
    }

    public static <T> void register(Class<T> dependent, boolean lazyLoad, Callable<? extends T> creator) {
        CREATORS.put(dependent, creator);
        INSTANCES.remove(dependent);
        if (!lazyLoad) {
            getDartsNullable(dependent);
        }
    }

    public static synchronized <T> T getDartsNullable(Class<T> dependent) {
        Object instance = INSTANCES.get(dependent);
        Callable<?> creator = CREATORS.get(dependent);
        if (instance == null && creator != null) {
            try {
                instance = creator.call();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + dependent, e);
            }
            INSTANCES.put(dependent, instance);
        }
        return dependent.cast(instance);
    }
}
