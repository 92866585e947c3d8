// Stand-in for the host router's injection annotation; the component wrappers set these fields.
package com.yy.mobile.android.arouter.facade.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    String name() default "";

    String desc() default "";
}
