// Stand-in for the host template's components factory: initClzMap fills the three maps the room screen reads.
package com.duowan.mobile.basemedia.watchlive.template.generate;

import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ComponentsFactory {
    public final Map<Class<? extends IComponent>, Class<? extends IComponentWrapper>> mComponentWrappers = new HashMap<>();
    public final Map<Class<?>, ArrayList<Class<? extends IComponent>>> mConfigToComponentMap = new HashMap<>();
    public final Map<Class<?>, Class<?>> mConfigExtendMap = new HashMap<>();

    public abstract void initClzMap();
}
