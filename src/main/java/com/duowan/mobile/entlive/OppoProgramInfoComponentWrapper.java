package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.generate.IComponentWrapper;
import com.teldafen.mobile.oppo.component.OppoProgramInfoComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

/**
 * Creates OppoProgramInfoComponent for the host template; it has no @Autowired fields.
 */
public final class OppoProgramInfoComponentWrapper implements IComponentWrapper {
    @Override
    public IComponent createComponent(Object pluginConfig) {
        return new OppoProgramInfoComponent();
    }
}
