/*
 * Sets up the plugin when the host loads it, and swaps the audience viewing-room class in and out
 * on request. initialize runs its steps in a fixed order: Darts factories, ActionRegister, JS
 * binding of this instance, then a default refresh footer. mainEntry reads the intent action and
 * asks the shared ViewingRoomProcessor to upgrade to, or downgrade from, OppoAudienceViewingRoom.
 */
package com.teldafen.mobile.oppo

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomProcessor
import com.duowan.mobile.jsannotation.PluginInit
import com.teldafen.mobile.oppo.api.ActionRegister
import com.teldafen.mobile.oppo.template.audience.OppoAudienceViewingRoom
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`oppo$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`oppopk$$$DartsFactory$$$proxy`
import com.yy.mobile.entrypoint.annotation.LibEntryPoint
import com.yy.mobile.js.JsBinders
import com.yy.mobile.smartrefresh.layout.SmartRefreshLayout
import com.yy.mobile.smartrefresh.layout.api.DefaultRefreshFooterCreater
import com.yy.mobile.smartrefresh.layout.footer.ClassicsFooter
import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.CompositeDisposable

@PluginInit
@LibEntryPoint(priority = 5)
enum class PluginEntryPoint : IPluginEntryPoint {
    INSTANCE;

    private val TAG = "OppoPluginEntryPoint"

    override fun initialize(manager: IPluginManager) {
        MLog.info(TAG, "initialize be called")
        // Runs first in initialize, ahead of the action registration and JS binding below.
        dartsInitialize()
        ActionRegister.register()
        initAction()
        JsBinders.initPlugin(this)
        setRefreshHeader()
        initPublessData();
    }

    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        // Both generated factory proxies go into one init call.
        DartsApi.init(
            `oppo$$$DartsFactory$$$proxy`(),
            `oppopk$$$DartsFactory$$$proxy`(),
        )
    }

    private fun initAction() {
    }

    override fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?) {
        // A missing action returns before logging; an action that matches neither branch is logged
        // and then ignored.
        val action = intent.action ?: return
        MLog.info(TAG, "mainEntry: action = %s", action)
        when (action) {
            "START_OPPO_AUDIENCE_ACTION" -> {
                // The start and destroy actions form a pair: one upgrades the processor to this
                // room class, the other downgrades from the same class.
                ViewingRoomProcessor.getInstance().upgradeRoomClz(OppoAudienceViewingRoom::class.java)
            }
            "DESTROY_OPPO_AUDIENCE_ACTION" -> {
                ViewingRoomProcessor.getInstance().downgradeRoomClz(OppoAudienceViewingRoom::class.java)
            }
        }
    }

    override fun terminate(manager: IPluginManager) {

    }

    //设置默认的刷新footer样式
    private fun setRefreshHeader() {
        // Installs a process-wide default, so SmartRefreshLayouts that set no footer of their own
        // get a ClassicsFooter built from their context.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater { context, _ ->
            ClassicsFooter(context)
        })
    }

    private val compositeDisposable = CompositeDisposable()

    private fun initPublessData() {
        MLog.info(TAG, "initPublessData start");
    }
}
