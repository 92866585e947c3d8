// Stand-in for the config centre's annotation (plain: the config's DataParser reads the value).
package com.example.configcenterannotation;

public @interface BssValue {
    String property();

    String key() default "";
}
