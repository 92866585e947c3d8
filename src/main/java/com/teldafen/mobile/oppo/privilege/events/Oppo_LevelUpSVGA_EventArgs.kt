package com.teldafen.mobile.oppo.privilege.events

import com.teldafen.mobile.oppo.privilege.info.LevelChangeSVGAInfo

/**
 * A user's level went up.
 */
data class Oppo_LevelUpSVGA_EventArgs(val info: LevelChangeSVGAInfo)
