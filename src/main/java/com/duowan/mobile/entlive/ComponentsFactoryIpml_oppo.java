/*
 * Registers the OPPO live-room setup in the inherited ComponentsFactory maps when initClzMap is
 * called. Each of nine component classes is paired with its wrapper class. The same nine classes
 * are grouped as the component set for OppoBaseConfig, and OppoBaseConfig is linked to
 * OppoAudiencePluginConfig as its extension. The three registrations share only the class objects
 * used as keys, so a component or config that is renamed or replaced must change in every one of
 * them.
 */
package com.duowan.mobile.entlive;

import com.duowan.mobile.basemedia.watchlive.template.container.config.OppoBaseConfig;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentsFactory;
import com.teldafen.mobile.oppo.barrage.basic.BaseBarrageComponent;
import com.teldafen.mobile.oppo.component.OppoBottomExpandFunctionsComponent;
import com.teldafen.mobile.oppo.component.OppoInteractiveExpandComponent;
import com.teldafen.mobile.oppo.component.OppoProgramInfoComponent;
import com.teldafen.mobile.oppo.component.revenue.livetemplate.OppoLiveComponent;
import com.teldafen.mobile.oppo.onlineaudience.OppoOnlineAudienceComponent;
import com.teldafen.mobile.oppo.privatechat.OppoPrivateChatComponent;
import com.teldafen.mobile.oppo.privilege.UserPrivilegeComponent;
import com.teldafen.mobile.oppo.publicchat.OppoChatEmotionComponent;
import com.teldafen.mobile.oppo.template.audience.OppoAudiencePluginConfig;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

import java.util.ArrayList;

public final class ComponentsFactoryIpml_oppo extends ComponentsFactory {

    /**
     * Every class added to the base list below also gets a wrapper entry here, so a component
     * added to that list needs its own put call too, keeping the two sets of nine in step.
     */
    @SuppressWarnings("unchecked")
	@Override
    public final void initClzMap() {
		//special
		mComponentWrappers.put(OppoLiveComponent.class, OppoLiveComponentWrapper.class);
		mComponentWrappers.put(OppoOnlineAudienceComponent.class, OppoOnlineAudienceComponentWrapper.class);
		mComponentWrappers.put(BaseBarrageComponent.class,BaseBarrageComponentWrapper.class);
		mComponentWrappers.put(OppoChatEmotionComponent.class, OppoChatEmotionComponentWrapper.class);
		mComponentWrappers.put(OppoBottomExpandFunctionsComponent.class, OppoBottomExpandFunctionsComponentWrapper.class);
		mComponentWrappers.put(OppoInteractiveExpandComponent.class, OppoInteractiveExpandComponentWrapper.class);
		mComponentWrappers.put(OppoPrivateChatComponent.class,OppoPrivateChatComponentWrapper.class);
		mComponentWrappers.put(OppoProgramInfoComponent.class, OppoProgramInfoComponentWrapper.class);
		mComponentWrappers.put(UserPrivilegeComponent.class, UserPrivilegeComponentWrapper.class);

		// base
		ArrayList<Class<? extends IComponent>> mBaseComponents = new ArrayList<>();
		// A fresh list is built on each call and stored under OppoBaseConfig, so calling again
		// stores a new list with the same nine classes. The order here differs from the wrapper
		// order above.
		mBaseComponents.add(OppoBottomExpandFunctionsComponent.class);
		mBaseComponents.add(OppoOnlineAudienceComponent.class);
		mBaseComponents.add(OppoChatEmotionComponent.class);
		mBaseComponents.add(OppoLiveComponent.class);
		mBaseComponents.add(UserPrivilegeComponent.class);
		mBaseComponents.add(BaseBarrageComponent.class);
		mBaseComponents.add(OppoInteractiveExpandComponent.class);
		mBaseComponents.add(OppoProgramInfoComponent.class);
		mBaseComponents.add(OppoPrivateChatComponent.class);
		mConfigToComponentMap.put(OppoBaseConfig.class, mBaseComponents);

		//loader
		mConfigExtendMap.put(OppoBaseConfig.class,OppoAudiencePluginConfig.class);
    }

}
