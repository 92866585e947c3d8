/*
 * Holds the danmu switch read from the config center under the annotated bss code; isOpen stays
 * false until parse receives the oppo_danmu_switch value.
 */
package com.teldafen.mobile.oppo.barrage.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "OppoDanmuConfig", bssCode = "oppo-union")
class DanmuSwitchData {
    var isOpen = false

    @BssValue(property = "oppo_danmu_switch", key="open")
    fun parse(config: Boolean) {
        isOpen = config;
    }

    override fun toString(): String {
        return "DanmuSwitchData{" +
                "isOpen=" + isOpen +
                '}'
    }
}
