// Stand-in for the host framework's Darts annotation; the factory proxies carry what it declares.
package com.yy.android.sniper.annotation.sneak;

public @interface DartsRegister {
    Class<?> dependent();

    boolean lazyLoad() default true;
}
