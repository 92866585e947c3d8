/*
 * Extends BaseSVGAInfo with mutable sid, ssid, userId, level, nickName and SVGAUrl, starting zero
 * or null.
 */
package com.teldafen.mobile.oppo.privilege.info

class JoinChannelSVGAInfo : BaseSVGAInfo() {
    var sid: Long = 0
    var ssid: Long = 0
    var userId: String? = null
    var level: Int = 0
    var nickName: String? = null
    var SVGAUrl: String? = null
}
