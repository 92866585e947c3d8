package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.generate.IComponentWrapper;
import com.teldafen.mobile.oppo.barrage.basic.BaseBarrageComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

/**
 * Creates BaseBarrageComponent for the host template; it has no @Autowired fields.
 */
public final class BaseBarrageComponentWrapper implements IComponentWrapper {
    @Override
    public IComponent createComponent(Object pluginConfig) {
        return new BaseBarrageComponent();
    }
}
