/*
 * Holds one privilege medal's nickname colour and user level, set once from the constructor by
 * init and read-only outside the class.
 */
package com.teldafen.mobile.oppo.publicchat.privilege

import com.yymobile.core.medal.MedalBaseEntry

/**
 * oppo特权勋章实体
 */
class OPPrivilegeEntry(nkColor: String?, uLevel: String?) : MedalBaseEntry() {

    var nickColor: String? = ""
        private set
    var userLevel: String? = ""
        private set
    override fun canUse(): Boolean {
        return true
    }

    override fun isTail(): Boolean {
        return false
    }

    override fun getParserType(): Int {
        return parserType
    }

    override fun setParserType(type: Int) {
        parserType = type
    }

    companion object {
        /**
         * Map keys shared by OPMedalCenter and OPMedalXmlParser for the colour and level.
         */
        const val OPNICKCOLORKEY = "op_privilege_nick_color"
        const val OPLEVELKEY = "op_privilege_user_level"
    }

    init {
        nickColor = nkColor
        userLevel = uLevel
    }
}
