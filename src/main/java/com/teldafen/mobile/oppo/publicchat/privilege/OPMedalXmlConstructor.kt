/*
 * Builds the extra/img XML fragment that carries the privilege colour and level, in the form
 * OPMedalXmlParser reads back.
 */
package com.teldafen.mobile.oppo.publicchat.privilege

import com.yymobile.core.medal.MedalXmlConstructor

/**
 * oppo勋章的xml组装
 */
class OPMedalXmlConstructor() : MedalXmlConstructor() {

    companion object {
        fun newInstance(): OPMedalXmlConstructor {
            return OPMedalXmlConstructor()
        }
    }

    /**
     * 发消息的组转
     */
    fun createOPPrivilegeXml(): String {
        val color: String? = "#ff0000"
        val level = 25

        // The data attribute joins colour and level with a slash, for example #ff0000/25.
        return "<extra id=\"OpPrivilegeKey\">\n" +
                "<img data=\"${color}/$level\">" + "</img>\n" + "</extra>\n"
    }
}
