/*
 * Subscribes a BaseBarrageComponent to Oppo_DanMu_EventArgs on RxBus and forwards each received
 * event to its addBarrageNotify.
 */
package com.teldafen.mobile.oppo.barrage.basic

import com.teldafen.mobile.oppo.privilege.events.Oppo_DanMu_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `BaseBarrageComponent$$EventBinder` : EventProxy<BaseBarrageComponent>() {
    override fun bindEvent(target: BaseBarrageComponent) {
        // compareAndSet lets only the first bindEvent register, so later calls leave the existing
        // subscription alone.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(Oppo_DanMu_EventArgs::class.java, true).subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(o: Any?) {
        // Events that arrive while the bound flag is false are dropped.
        if (invoke.get()) {
            if (o is Oppo_DanMu_EventArgs) {
                target.addBarrageNotify(o)
            }
        }
    }

}
