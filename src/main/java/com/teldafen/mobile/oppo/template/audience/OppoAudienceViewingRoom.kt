package com.teldafen.mobile.oppo.template.audience

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoom
import com.duowan.mobile.basemedia.watchlive.template.container.config.OppoBaseConfig
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentsFactory
import com.duowan.mobile.entlive.ComponentsFactoryIpml_oppo

/**
 * The audience room the host builds while this plug-in's room class is current.
 */
class OppoAudienceViewingRoom : ViewingRoom {
    override fun getComponentsFactory(): ComponentsFactory = ComponentsFactoryIpml_oppo()

    override fun getBaseConfig(): Class<*> = OppoBaseConfig::class.java
}
