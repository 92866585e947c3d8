package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.generate.IComponentWrapper;
import com.teldafen.mobile.oppo.privilege.UserPrivilegeComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

/**
 * Creates UserPrivilegeComponent for the host template; it has no @Autowired fields.
 */
public final class UserPrivilegeComponentWrapper implements IComponentWrapper {
    @Override
    public IComponent createComponent(Object pluginConfig) {
        return new UserPrivilegeComponent();
    }
}
