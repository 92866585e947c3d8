package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.generate.IComponentWrapper;
import com.teldafen.mobile.oppo.privatechat.OppoPrivateChatComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

/**
 * Creates OppoPrivateChatComponent for the host template; it has no @Autowired fields.
 */
public final class OppoPrivateChatComponentWrapper implements IComponentWrapper {
    @Override
    public IComponent createComponent(Object pluginConfig) {
        return new OppoPrivateChatComponent();
    }
}
