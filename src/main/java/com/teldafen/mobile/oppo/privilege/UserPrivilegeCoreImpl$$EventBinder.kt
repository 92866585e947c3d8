/*
 * Sends join-channel-success events from RxBus to UserPrivilegeCoreImpl's onJoinChannelSuccess
 * once bindEvent has run. The subscription's disposable is kept in mSniperDisposableList.
 */
package com.teldafen.mobile.oppo.privilege

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs

class `UserPrivilegeCoreImpl$$EventBinder` : EventProxy<UserPrivilegeCoreImpl>() {
    override fun bindEvent(target: UserPrivilegeCoreImpl) {
        // One-shot like the other binders: a second bind without unbinding registers nothing.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            // Events reach projectEventConsume through mProjectConsumer.
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(o: Any?) {
        // Events arriving while invoke is false are dropped, and the type check ignores anything
        // other than the join event.
        if (invoke.get()) {
            if (o is IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
                (target as UserPrivilegeCoreImpl).onJoinChannelSuccess(o)
            }
        }
    }
}
