/*
 * Supplies and reads privilege medal data for chat messages. penetrateBaseInfo writes a nickname
 * colour and level into a detail map. parserPenetrateInfo and parserPenetrateInfoV4 turn that map,
 * or values parsed from message XML, into a PenetrateInfoEntry. createMedalEntry turns an entry
 * holding both keys into an OPPrivilegeEntry attached to the message, and subscribeChatMedal
 * appends the XML from OPMedalXmlConstructor.
 */
package com.teldafen.mobile.oppo.publicchat.privilege

import com.yy.mobile.richtext.XmlChannelMessage
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.channel.ChannelMessage
import com.yymobile.core.medal.MedalCenter
import com.yymobile.core.medal.MedalConfig
import com.yymobile.core.medal.MedalXmlConstructor
import com.yymobile.core.medal.PenetrateInfoEntry
import java.util.HashMap

/**
 * oppo勋章中心
 */
class OPMedalCenter : MedalCenter() {

    companion object {
        fun newInstance(): OPMedalCenter {
            return OPMedalCenter()
        }
    }

    /**
     * A null map is left alone; otherwise the fixed colour and the level, stored as the string
     * "6", are written under the two OPPrivilegeEntry keys, replacing any earlier values.
     */
    override fun penetrateBaseInfo(detailInfo: MutableMap<String?, String?>?) {
        if (detailInfo == null) {
            return
        }
        val color: String? = "#ff0000"
        val level = 6
        MLog.info("MedalCenter", "color = $color, level = $level")
        detailInfo[OPPrivilegeEntry.OPNICKCOLORKEY] = color
        detailInfo[OPPrivilegeEntry.OPLEVELKEY] = level.toString()
    }


    override fun penetrateInfoIncludeActMedal(detailInfo: MutableMap<String?, String?>?) {
        penetrateBaseInfo(detailInfo)
    }

    /**
     * A missing key is stored as an empty string, so any non-null map yields both keys and passes
     * the containsKey check in createMedalEntry; a null map gives an entry with no values added.
     */
    override fun parserPenetrateInfo(detailInfo: MutableMap<String?, String?>?): PenetrateInfoEntry {
        val penetrateInfoEntry = PenetrateInfoEntry()
        if (detailInfo != null) {
            if (penetrateInfoEntry.values == null) {
                penetrateInfoEntry.values = HashMap()
            }
            val nickNameColor = detailInfo[OPPrivilegeEntry.OPNICKCOLORKEY] ?: ""
            penetrateInfoEntry.values[OPPrivilegeEntry.OPNICKCOLORKEY] = nickNameColor
            val nickNameLevel = detailInfo[OPPrivilegeEntry.OPLEVELKEY] ?: ""
            penetrateInfoEntry.values[OPPrivilegeEntry.OPLEVELKEY] = nickNameLevel
        }
        return penetrateInfoEntry
    }

    override fun parserPenetrateInfoV4(
        xmlChannelMessage: XmlChannelMessage?,
        xml: String?
    ): PenetrateInfoEntry {
        // Values from the parsed XML are merged over the base result, so a key present in both
        // takes the XML value.
        val penetrateInfoEntry = super.parserPenetrateInfoV4(xmlChannelMessage, xml)
        if (xmlChannelMessage == null || FP.empty(xmlChannelMessage.values)) {
            return penetrateInfoEntry
        }
        if (penetrateInfoEntry.values == null) {
            penetrateInfoEntry.values = HashMap()
        }
        penetrateInfoEntry.values.putAll(xmlChannelMessage.values!!)
        return penetrateInfoEntry
    }

    override fun createMedalEntry(message: ChannelMessage?, penetrateInfoEntry: PenetrateInfoEntry?) {
        if (penetrateInfoEntry == null || FP.empty(penetrateInfoEntry.values)) {
            return
        }
        // Both keys must be present; an entry with only one of them produces no medal.
        if (penetrateInfoEntry.values.containsKey(
                OPPrivilegeEntry.OPNICKCOLORKEY
            ) && penetrateInfoEntry.values.containsKey(OPPrivilegeEntry.OPLEVELKEY)
        ) {
            val opPrivilegeEntry = OPPrivilegeEntry(
                penetrateInfoEntry.values[OPPrivilegeEntry.OPNICKCOLORKEY] as String?,
                penetrateInfoEntry.values[OPPrivilegeEntry.OPLEVELKEY] as String?
            )
            opPrivilegeEntry.priority = 1005
            opPrivilegeEntry.subProiorty = 1003
            // Type 10 is the number OPPublicChatMedalParseManage uses to register
            // OPPrivilegeModel, which renders this entry.
            opPrivilegeEntry.setParserType(10)
            // OPPrivilegeModel searches the message text for this note and either places the level
            // icon over it or removes it.
            opPrivilegeEntry.note = "[oppo_user_level]"
            addMedalEntryToMessageMap(message, opPrivilegeEntry)
        }
    }

    override fun subscribeChatMedal(
        uid: String?,
        medalTypes: MutableList<MedalConfig.MedalType?>?
    ): MutableList<String?> {
        val subscribeStrs = super.subscribeChatMedal(uid, medalTypes)
        if (medalTypes != null) {
            for (type in medalTypes) {
                when (type) {
                    // Each oppo_privilege element adds one XML string, so a type listed twice adds
                    // it twice; nothing is added unless the singleton is an OPMedalXmlConstructor.
                    MedalConfig.MedalType.oppo_privilege -> if (MedalXmlConstructor.getInstance() is OPMedalXmlConstructor) {
                        val mOPPrivilegeXml =
                            (MedalXmlConstructor.getInstance() as OPMedalXmlConstructor).createOPPrivilegeXml()
                        subscribeStrs.add(mOPPrivilegeXml)
                    }
                    else -> {}
                }
            }
        }
        return subscribeStrs
    }


}
