// Stand-in for the host's viewing-room type: a room gives the host its components factory and base config.
package com.duowan.mobile.basemedia.watchlive.activity;

import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentsFactory;

public interface ViewingRoom {
    ComponentsFactory getComponentsFactory();

    Class<?> getBaseConfig();
}
