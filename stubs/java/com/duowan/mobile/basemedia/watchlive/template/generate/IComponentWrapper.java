// Stand-in for the host template's wrapper type: a wrapper creates its component and sets its @Autowired fields
// from the plug-in's config.
package com.duowan.mobile.basemedia.watchlive.template.generate;

import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

public interface IComponentWrapper {
    IComponent createComponent(Object pluginConfig);
}
