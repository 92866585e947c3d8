package com.teldafen.mobile.oppo.privilege

import com.yy.ent.mobile.oppo.danmu.domain.pb.nano.Danmu
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.ent.protos.IEntProtocol

/**
 * The privilege core's broadcasts. message is JSON with "type" and "content"; the first is pushed to the whole
 * channel, the second to one user only.
 */
object UserPrivilegeProtocol {
    class OppoUserNotifyBroadcast(var message: String = "") : IEntProtocol

    class OppoUserOnlyNotifyBroadcast(var message: String = "") : IEntProtocol

    fun registerProtocols() {
        ICoreManagerBase.getEntCore().registerProtocols(
            OppoUserNotifyBroadcast::class.java,
            OppoUserOnlyNotifyBroadcast::class.java,
            Danmu.DanmuBroadcast::class.java
        )
    }
}
