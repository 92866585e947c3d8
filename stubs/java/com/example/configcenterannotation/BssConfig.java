// Stand-in for the config centre's annotation (plain: the $$Initializer classes carry the binding).
package com.example.configcenterannotation;

public @interface BssConfig {
    String name();

    String bssCode();
}
