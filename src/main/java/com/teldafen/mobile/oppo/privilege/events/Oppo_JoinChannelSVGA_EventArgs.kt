package com.teldafen.mobile.oppo.privilege.events

import com.teldafen.mobile.oppo.privilege.info.JoinChannelSVGAInfo

/**
 * A user with an arrival privilege entered the channel.
 */
data class Oppo_JoinChannelSVGA_EventArgs(val info: JoinChannelSVGAInfo)
