// Stand-in for the host framework's event annotation; the $$EventBinder classes do the binding.
package com.yy.android.sniper.annotation.inject;

public @interface BusEvent {
    boolean sync() default false;
}
