/*
 * Extends the base medal model registrations by mapping parser type 10, which OPMedalCenter sets
 * on each OPPrivilegeEntry, to OPPrivilegeModel.
 */
package com.teldafen.mobile.oppo.publicchat.privilege

import com.yy.mobile.ui.publicchat.model.medal.PublicChatMedalParseManage

/**
 * 公共聊天室勋章管理类
 */
open class OPPublicChatMedalParseManage : PublicChatMedalParseManage() {

    override fun initModelType() {
        super.initModelType()
        mPublicChatModelFactory.injectMedalModel(
            10,
            OPPrivilegeModel::class.java
        )
    }

}
