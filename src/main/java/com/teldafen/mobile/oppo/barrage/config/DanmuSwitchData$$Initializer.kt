/*
 * Registers an OppoDanmuConfig instance in the map passed to loadInto, keyed by the
 * DanmuSwitchData class.
 */
package com.teldafen.mobile.oppo.barrage.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `DanmuSwitchData$$Initializer`:PluginInitialization{
    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[DanmuSwitchData::class.java] = OppoDanmuConfig();
    }
}
