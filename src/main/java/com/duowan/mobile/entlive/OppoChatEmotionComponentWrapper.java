/*
 * Builds the chat emotion component for the host template and copies the audience plug-in's two
 * display flags onto it before handing it back.
 */
package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.generate.IComponentWrapper;
import com.teldafen.mobile.oppo.publicchat.OppoChatEmotionComponent;
import com.teldafen.mobile.oppo.template.audience.OppoAudiencePluginConfig;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

/**
 * Creates OppoChatEmotionComponent for the host template and sets its @Autowired fields from the plug-in config.
 */
public final class OppoChatEmotionComponentWrapper implements IComponentWrapper {
    @Override
    public IComponent createComponent(Object pluginConfig) {
        OppoChatEmotionComponent component = new OppoChatEmotionComponent();
        // Any other config object, or null, leaves the component's own defaults in place; an
        // OppoAudiencePluginConfig left untouched turns both the emotion button and hot words off,
        // since both flags default to false.
        if (pluginConfig instanceof OppoAudiencePluginConfig) {
            OppoAudiencePluginConfig config = (OppoAudiencePluginConfig) pluginConfig;
            component.setShowBtnEmotion(config.getShowBtnEmotion());
            component.setShowHotWords(config.getShowHotWords());
        }
        return component;
    }
}
