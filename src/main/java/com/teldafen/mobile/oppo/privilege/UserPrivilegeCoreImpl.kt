/*
 * Keeps the logged-in user's privilege info, fetched as JSON through the YY2OPUserPrivilegeAction
 * found via ApiBridge, and republishes each parsed value through a BehaviorSubject. Construction
 * registers the protocols, subscribes to server broadcasts, fetches the info at once if a channel
 * is already joined, and binds the bus handler for later channel joins. A join triggers a query
 * whose successful parse then calls requestUserPrivilege, so the report always follows a fresh
 * value. Broadcasts are parsed into arrival or level-up SVGA events on RxBus, and a level change
 * also re-queries the info. sendBarrage builds a Danmu request and returns its response stream.
 */
package com.teldafen.mobile.oppo.privilege

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.teldafen.mobile.oppo.R
import com.teldafen.mobile.oppo.api.IUserPrivilegeCallback
import com.teldafen.mobile.oppo.api.YY2OPUserPrivilegeAction
import com.teldafen.mobile.oppo.privilege.events.Oppo_JoinChannelSVGA_EventArgs
import com.teldafen.mobile.oppo.privilege.events.Oppo_LevelUpSVGA_EventArgs
import com.teldafen.mobile.oppo.privilege.info.JoinChannelSVGAInfo
import com.teldafen.mobile.oppo.privilege.info.LevelChangeSVGAInfo
import com.teldafen.mobile.oppo.privilege.info.UserPrivilegeBean
import com.teldafen.mobile.oppo.privilege.info.UserPrivilegeInfo
import com.teldafen.mobile.oppo.privilege.utils.UserPrivilegeUtil
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.android.sniper.api.event.EventBinder
import com.yy.ent.mobile.oppo.danmu.domain.pb.nano.Danmu
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.ent.protos.IEntProtocol
import com.yymobile.core.user.IUserCore

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import org.json.JSONObject

@DartsRegister(dependent = IUserPrivilegeCore::class, lazyLoad = false)
class UserPrivilegeCoreImpl : IUserPrivilegeCore {

    /**
     * Raw parsed response; it is overwritten on every successful Gson parse, even when converting
     * it to info yields null.
     */
    private var mPrivilegeBean: UserPrivilegeBean? = null
    /**
     * Null until the first query parses; requestUserPrivilege returns early while it is null, and
     * a later parse whose conversion gives null sets it back to null.
     */
    private var mPrivilegeInfo: UserPrivilegeInfo? = null

    /**
     * Replays the latest info to each new subscriber; it emits nothing until a query parses into
     * non-null info, and it is never completed here.
     */
    private var mBehavior = BehaviorSubject.create<UserPrivilegeInfo>()
    private var mUserPrivilegeCoreImplSniperEventBinder: EventBinder<UserPrivilegeCoreImpl>? = null

    companion object {
        const val TAG = "UserPrivilegeCoreImpl"

    }

    /**
     * Protocols are registered before the broadcast subscriptions that receive their types. A
     * channel joined before construction raises no join event, so the info is fetched here, with
     * false so that no report is sent.
     */
    init {
        UserPrivilegeProtocol.registerProtocols()
        initRxBusBroadcast()
        val channelLinkCore = ICoreManagerBase.getChannelLinkCore()
        if (channelLinkCore.getChannelState() == ChannelState.In_Channel){
            queryUserPrivilegeInfo(false)
        }
        // The binder is created once and attaches the @BusEvent handler below to this instance.
        if (mUserPrivilegeCoreImplSniperEventBinder == null) {
            mUserPrivilegeCoreImplSniperEventBinder = `UserPrivilegeCoreImpl$$EventBinder`()
        }
        mUserPrivilegeCoreImplSniperEventBinder!!.bindEvent(this)
    }

    override fun getUserPrivilegeInfo(): UserPrivilegeInfo? {
        return mPrivilegeInfo
    }

    override fun subscribeUserPrivilegeInfo(): BehaviorSubject<UserPrivilegeInfo> {
        return mBehavior
    }

    /**
     * Each successful channel join re-fetches the info and, once it parses, sends the report for
     * the new channel.
     */
    @BusEvent
    fun onJoinChannelSuccess(eventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        MLog.info(TAG, "onJoinChannelSuccess=$eventArgs")
        queryUserPrivilegeInfo(true)
    }

    private fun testGsonParse() {
        MLog.info(TAG, "testGsonParse")
        val context = BasicConfig.getInstance().appContext
        val json = context.getString(R.string.op_testJson)
        val gson = Gson()
        try {
            mPrivilegeBean = gson.fromJson(json, UserPrivilegeBean::class.java)
            if (null != mPrivilegeBean) {
                UserPrivilegeUtil.beanToInfo(mPrivilegeBean!!)
            }
        } catch (e: Exception) {
            MLog.info(TAG, "e: ", e)
        }

    }

    fun testUpgradeGif() {
        val info = LevelChangeSVGAInfo()
        info.level = 3
        info.nickName = "nickname"
        info.SVGAUrl = ""
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        MLog.info(TAG, "testUpgradeGif")
                        RxBus.getDefault().post(Oppo_LevelUpSVGA_EventArgs(info))

                    }
                })

    }

    /**
     * Returns without sending when not logged in or no info has parsed yet; the server's answer is
     * only logged in both callbacks.
     */
    override fun requestUserPrivilege() {
        MLog.info(TAG, "requestUserPrivilege execute.")
        if (!LoginUtil.isLogined()) {
            MLog.error(TAG, "not login.")
            return
        }
        if (mPrivilegeInfo == null) {
            MLog.error(TAG, "mPrivilegeInfo is null, return.")
            return
        }
        val action = ApiBridge.getApi<YY2OPUserPrivilegeAction>(YY2OPUserPrivilegeAction::class.java)
        if (null != action) {
            // Every value is sent as a string, so numbers are converted with toString.
            val params: MutableMap<String, String> = mutableMapOf()
            val channelLinkCore = ICoreManagerBase.getChannelLinkCore()
            val currentChannelInfo = channelLinkCore.getCurrentChannelInfo()
            val userCore = ICoreManagerBase.getUserCore()
            val nickName = userCore.getCacheLoginUserInfo().nickName
            // String concatenation turns a null id into the text "null" rather than failing.
            params.put("userId", "" + LoginUtil.getUnionOpenId())
            params.put("level", mPrivilegeInfo?.level.toString())
            params.put("nickName", nickName)
            // The top and sub channel ids come from the channel currently joined.
            params.put("sid", currentChannelInfo.topSid.toString())
            params.put("ssid", currentChannelInfo.subSid.toString())
            MLog.info(TAG, "params=$params")
            action.requestUserPrivilege(params, object : IUserPrivilegeCallback {

                override fun onSuccess(data: String?) {
                    MLog.info(TAG, "requestUserPrivilege onSuccess $data")

                }

                override fun onFail(error: String?) {
                    MLog.info(TAG, "requestUserPrivilege onFail $error")
                }
            })
        } else {
            MLog.info(TAG, "requestUserPrivilege action empty!")
        }

    }

    /**
     * The result arrives through the callback, so fields change only when onSuccess runs.
     * notifyJoin decides whether a successful parse is followed by a report.
     */
    private fun queryUserPrivilegeInfo(notifyJoin: Boolean) {
        val action = ApiBridge.getApi<YY2OPUserPrivilegeAction>(YY2OPUserPrivilegeAction::class.java)
        MLog.info(TAG, "interface: " + YY2OPUserPrivilegeAction::class.java)
        if (null != action) {
            MLog.info(TAG, "queryUserPrivilegeInfo")
            action.queryUserInfo(object : IUserPrivilegeCallback {

                override fun onSuccess(data: String?) {
                    MLog.info(TAG, "queryUserPrivilegeInfo onSuccess $data")
                    // Empty or null data leaves the stored bean, info and subject unchanged.
                    if (FP.empty(data)) {
                        return
                    }
                    try {
                        val gson = Gson()
                        mPrivilegeBean = gson.fromJson(data, UserPrivilegeBean::class.java)
                        if (null != mPrivilegeBean) {
                            mPrivilegeInfo = UserPrivilegeUtil.beanToInfo(mPrivilegeBean!!)
                            if (null != mPrivilegeInfo) {
                                // Subscribers get the new value before the report is sent;
                                // requestUserPrivilege needs mPrivilegeInfo non-null, which holds
                                // here because it was set just above.
                                mBehavior.onNext(mPrivilegeInfo!!)
                                if (notifyJoin) {
                                    requestUserPrivilege()
                                }
                            } else {
                                MLog.info(TAG, "queryUserPrivilegeInfo mPrivilegeInfo empty")
                            }
                        } else {
                            MLog.info(TAG, "mPrivilegeBean mPrivilegeInfo empty")
                        }
                    } catch (t: Throwable) {
                        MLog.error(TAG, "parse json " + t.message)
                    }
                }

                override fun onFail(error: String?) {
                    MLog.info(TAG, "queryUserPrivilegeInfo onFail $error")
                }
            })
        } else {
            MLog.info(TAG, "queryUserPrivilegeInfo action empty!")
        }
    }


    /**
     * The nickname is taken from the cached login user, not passed in. The returned stream does
     * its work on the io scheduler and delivers the response on the main thread.
     */
    override fun  sendBarrage(color:String,message:String,f:(Boolean,String) ->Unit): Flowable<Danmu.SendDanmuResp>{
        val req = Danmu.SendDanmuReq()
        req.msg = message
        req.color = color
        val core = ICoreManagerBase.getCore(IUserCore::class.java)
        req.nickName  = core.getCacheLoginUserInfo().nickName
        MLog.info(TAG, "sendBarrage: nickName="+req.nickName+",color="+req.color+",msg="+req.msg)
        return ICoreManagerBase.getEntCore()
            .sendAsFlowable(Danmu.SendDanmuResp::class.java, req as IEntProtocol)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The disposables are discarded, so the three subscriptions last as long as the process; each
     * error handler only logs.
     */
    @SuppressLint("CheckResult")
    private fun initRxBusBroadcast() {
        val entCoreApi = ICoreManagerBase.getEntCore()
        entCoreApi.registerBroadcast(UserPrivilegeProtocol.OppoUserNotifyBroadcast::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    MLog.info(TAG, "OppoUserNotifyBroadcast][success]" + rsp)
                    // Both notify broadcast types carry the same JSON message and share one
                    // parser.
                    oppoUserNotifyBroadcastParser(rsp.message)
                }, { throwable ->
                    MLog.error(TAG, "OppoUserNotifyBroadcast]" + throwable)
                })
        entCoreApi.registerBroadcast(UserPrivilegeProtocol.OppoUserOnlyNotifyBroadcast::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    MLog.info(TAG, "OppoUserNotifyBroadcast][success]" + rsp)
                    oppoUserNotifyBroadcastParser(rsp.message)
                }, { throwable ->
                    MLog.error(TAG, "OppoUserOnlyNotifyBroadcast]" + throwable)
                })

        // This broadcast is only logged; nothing is parsed or posted for it.
        entCoreApi.registerBroadcast(Danmu.DanmuBroadcast::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                MLog.info(TAG, "DanmuBroadcast][success]" + rsp)
            }, {throwable ->
                MLog.error(TAG, "DanmuBroadcast]" + throwable)
            })

    }

    /**
     * The message is JSON whose "content" field is itself a JSON string that is parsed a second
     * time, for example {"type":"levelChange","content":"{\"level\":3,...}"}. getString, getInt
     * and getLong throw on a missing key, so one absent field drops the whole message into the log
     * with no event posted. Types other than the two handled are ignored.
     */
    private fun oppoUserNotifyBroadcastParser(json: String) {
        try {
            val mj = JSONObject(json)
            val content = mj.getString("content")
            val type = mj.getString("type")
            when (type) {
                "userArrivalBroadcast" -> {
                    // An arrival event carries the channel ids, level, name and animation URL
                    // taken from content.
                    val cj = JSONObject(content)
                    val entity = JoinChannelSVGAInfo()
                    entity.sid = cj.getLong("sid")
                    entity.ssid = cj.getLong("ssid")
                    entity.level = cj.getInt("level")
                    entity.nickName = cj.getString("nickName")
                    entity.userId = cj.getString("userId")
                    entity.SVGAUrl = cj.getString("SVGAUrl")
                    RxBus.getDefault().post( Oppo_JoinChannelSVGA_EventArgs(entity))
                }

                "levelChange" -> {
                    val cj = JSONObject(content)
                    val entity = LevelChangeSVGAInfo()
                    entity.level = cj.getInt("level")
                    entity.nickName = cj.getString("nickName")
                    entity.userId = cj.getString("userId")
                    entity.SVGAUrl = cj.getString("SVGAUrl")
                    // The stored info is refreshed with false, so no report is sent. The query
                    // answers through its callback, so subscribers may receive the level-up event
                    // before the refreshed info.
                    queryUserPrivilegeInfo(false)
                    RxBus.getDefault().post( Oppo_LevelUpSVGA_EventArgs(entity))
                }
            }
        } catch (e: Exception) {
            MLog.error(TAG, "[xyz][vivoUserNotifyBroadcastParser]" + e)
        }
    }


}
