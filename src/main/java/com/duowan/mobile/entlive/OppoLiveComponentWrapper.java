package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.generate.IComponentWrapper;
import com.teldafen.mobile.oppo.component.revenue.livetemplate.OppoLiveComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

/**
 * Creates OppoLiveComponent for the host template; it has no @Autowired fields.
 */
public final class OppoLiveComponentWrapper implements IComponentWrapper {
    @Override
    public IComponent createComponent(Object pluginConfig) {
        return new OppoLiveComponent();
    }
}
