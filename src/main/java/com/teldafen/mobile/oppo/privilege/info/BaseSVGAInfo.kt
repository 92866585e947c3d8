package com.teldafen.mobile.oppo.privilege.info

/**
 * Base of the infos that the privilege core's SVGA animation events carry.
 */
open class BaseSVGAInfo
