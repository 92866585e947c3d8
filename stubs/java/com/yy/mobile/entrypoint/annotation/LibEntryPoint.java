// Stand-in for the host app's entry-point annotation (plain: only the type is needed).
package com.yy.mobile.entrypoint.annotation;

public @interface LibEntryPoint {
    int priority() default 0;
}
