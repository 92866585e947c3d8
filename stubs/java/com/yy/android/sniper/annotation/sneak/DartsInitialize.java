// Stand-in for the host framework's Darts annotation (plain: only the type is needed).
package com.yy.android.sniper.annotation.sneak;

public @interface DartsInitialize {
    boolean automatic() default true;
}
