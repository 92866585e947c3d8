package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.generate.IComponentWrapper;
import com.teldafen.mobile.oppo.onlineaudience.OppoOnlineAudienceComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

/**
 * Creates OppoOnlineAudienceComponent for the host template; it has no @Autowired fields.
 */
public final class OppoOnlineAudienceComponentWrapper implements IComponentWrapper {
    @Override
    public IComponent createComponent(Object pluginConfig) {
        return new OppoOnlineAudienceComponent();
    }
}
