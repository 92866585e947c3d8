/*
 * Same fields as JoinChannelSVGAInfo minus sid and ssid, also extending BaseSVGAInfo.
 */
package com.teldafen.mobile.oppo.privilege.info

class LevelChangeSVGAInfo : BaseSVGAInfo() {
    var userId: String? = null
    var level: Int = 0
    var nickName: String? = null
    var SVGAUrl: String? = null
}
