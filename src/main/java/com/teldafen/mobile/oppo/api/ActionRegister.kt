package com.teldafen.mobile.oppo.api

import com.yy.mobile.replugin.ApiBridge

/**
 * Registers the partner-app actions this plug-in calls, so ApiBridge hands out their implementations.
 */
object ActionRegister {
    fun register() {
        ApiBridge.registerAction(YY2OPUserPrivilegeAction::class.java)
    }
}
