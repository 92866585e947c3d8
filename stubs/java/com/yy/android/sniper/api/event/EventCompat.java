// Stand-in for the host framework's type for objects that bind bus events.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
