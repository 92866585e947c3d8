// Stand-in for the host app's bridge to other apps' APIs: a plug-in registers the action types it uses, an
// installed app provides their implementation, and getApi hands it out only for registered types.
package com.yy.mobile.replugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ApiBridge {
    private static final Set<Class<?>> ACTIONS = new HashSet<>();
    private static final Map<Class<?>, Object> PROVIDED = new HashMap<>();

    public static void registerAction(Class<?> action) {
        ACTIONS.add(action);
    }

    public static <T> void provide(Class<T> action, T implementation) {
        if (implementation == null) {
            PROVIDED.remove(action);
        } else {
            PROVIDED.put(action, implementation);
        }
    }

    public static <T> T getApi(Class<T> action) {
        return ACTIONS.contains(action) ? action.cast(PROVIDED.get(action)) : null;
    }
}
