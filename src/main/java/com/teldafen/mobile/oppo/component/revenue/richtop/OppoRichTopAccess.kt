/*
 * Adds a rank label to the rich-top header, showing the current top-mic anchor's rank type and
 * number; tapping it opens a rank fragment. onViewCreated hides the label. getRankNum then fetches
 * the rank through OppoLiveRankModel, and setEnterRankNum and setEnterRankListener set the label's
 * visibility, text and click target. Joining a channel fetches the rank again and leaving hides
 * the label. Both events arrive through the nested EventBinder, which onEventBind attaches and
 * onEventUnBind detaches along with the two Rx subscriptions. The class also overrides week-star
 * setup, the rich-top fragment, and rich-text styling.
 */
package com.teldafen.mobile.oppo.component.revenue.richtop

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldafen.mobile.oppo.R
import com.teldafen.mobile.oppo.component.revenue.liverank.OppoLiveRankFragment
import com.teldafen.mobile.oppo.component.revenue.liverank.OppoLiveRankModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.ent.mobile.oppo.rank.domain.proto.nano.OppoRank
import com.yy.mobile.RxBus
import com.yy.mobile.base.utils.DensityUtils
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.ui.richtop.RichTopAccess
import com.yy.mobile.ui.richtop.RichTopAccess.EnvType
import com.yy.mobile.ui.weekstar.WeekStarController
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channelofficialInfo.IChannelOfficialInfoCore
import com.yymobile.core.channelofficialInfo.OfficialInfo

import io.reactivex.disposables.Disposable

class OppoRichTopAccess(type: EnvType) : RichTopAccess(type) {

    /**
     * Rank label from the layout; it stays null until onViewCreated, so every use goes through
     * safe calls.
     */
    private var tvRankLive: TextView? = null
    private var isInRank = false
    private var mOppoRichTopAccessSniperEventBinder: EventBinder? = null
    /**
     * Created lazily by getRankNum or registerRankNotify, whichever runs first, and then shared by
     * both.
     */
    private var oppoLiveRankModel: OppoLiveRankModel? = null
    /**
     * Holds the current rank request; it is replaced on each fetch and disposed on unbind.
     */
    private var disposable: Disposable? = null
    private var notifyDisposable: Disposable? = null

    @SuppressLint("InflateParams")
    protected override fun createView(inflater: LayoutInflater, container: ViewGroup,
                                      entType: EnvType?): View {
        // Inflates with a null root, so the layout's own root params are not applied; hence the
        // lint suppression.
        return inflater.inflate(R.layout.op_layout_richtop_view, null)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvRankLive = view?.findViewById(R.id.tv_rank_live)
        resetRankLiveText("排行榜", 0)
        // The fetch runs after the reset, so its result overwrites the placeholder text.
        getRankNum()
        registerRankNotify()
    }

    private fun resetRankLiveText(txt: String, num: Int) {
        // activity!! throws if the host activity is already gone when this runs.
        val drawableLeft: Drawable = activity!!.resources.getDrawable(R.drawable.ic_liverank)
        // Sets bounds to a 15dp square, because setCompoundDrawables draws with the drawable's own
        // bounds and shows nothing if they are empty.
        drawableLeft.setBounds(0, 0, DensityUtils.dp2px(15f), DensityUtils.dp2px(15f))
        tvRankLive?.setCompoundDrawables(drawableLeft, null, null, null)
        // A non-positive number adds nothing after the space; e.g. num 0 gives the text plus a
        // trailing space, and num 5 gives "排行榜 5".
        tvRankLive?.text = txt + " " + (num.takeIf { it > 0 } ?: "")
        // The label starts hidden; only a rank response with status 1 makes it visible.
        tvRankLive?.visibility = View.GONE
    }

  /**
   * A non-positive anchorId means there is nothing to show, so the week-star area is hidden.
   */
  override fun isRequest(anchorId: Long) {
        if (anchorId <= 0) {
            hideWeekStarLayout()
            return
        }

        // 当前顶级频道有官方节目信息时不显示周星
        val channelLinkCore: IChannelLinkCore = ICoreManagerBase.getChannelLinkCore()
        val topSid: Long = channelLinkCore.getCurrentChannelInfo().topSid
        if (topSid > 0L) {
            val infoCore: IChannelOfficialInfoCore = ICoreManagerBase.getCore(IChannelOfficialInfoCore::class.java)
            val officialInfo: OfficialInfo? =
                infoCore.getOfficialProgramInfo(topSid)
            if (officialInfo != null) {
                hideWeekStarLayout()
                return
            }
        }
        // Only logs after five seconds; the request flag is cleared right away, whichever branch
        // the delayed task takes.
        handler.postDelayed({
            MLog.info(TAG, "isRequest anchorId = $anchorId")
        }, 5000L)
        isNeedReq = false
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    protected override fun initWeekStar() {
        // Builds the controller only once; attach must come before create so the controller has
        // its activity.
        if (weekStarController == null) {
            var controller: WeekStarController =
                WeekStarController()
            controller.attach(getActivity())
            controller.create(null, null)
            weekStarController = controller
        }
    }

    protected override fun createRichTopFragment(): Fragment {
        return OppoRichTopFragment()
    }

    private fun showRankFragment(type: String) {
        // Stops early when the activity check fails, so no transaction runs on a finishing host.
        if (!checkActivityValid()) {
            return
        }
        val mFragmentActivity: Activity? = activity
        if (mFragmentActivity is FragmentActivity) {
            val activity: FragmentActivity? = mFragmentActivity
            if (activity != null) {
                val mFragmentManager: FragmentManager = activity.supportFragmentManager
                var fragmentTransaction: FragmentTransaction? = mFragmentManager.beginTransaction()
                var rankFragment: Fragment? =
                    mFragmentManager.findFragmentByTag(TAG)
                if (rankFragment == null) {
                    rankFragment = OppoLiveRankFragment.instance(type)
                } else {
                    // If the existing fragment has no arguments bundle, the new type is not
                    // stored.
                    rankFragment.arguments?.putString(OppoLiveRankFragment.KEY_TYPE, type)
                }
                // Only one of attach, add or show runs; a fragment that is already added and
                // visible gets an empty commit.
                if (rankFragment.isDetached) {
                    fragmentTransaction?.attach(rankFragment)
                } else if (!rankFragment.isAdded) {
                    fragmentTransaction?.run {
                        add(rankFragment, TAG)
                    }
                } else if (rankFragment.isHidden) {
                    fragmentTransaction?.run {
                        show(rankFragment)
                    }
                }
                // Allows committing after state is saved, at the cost of losing the change if the
                // state is restored.
                fragmentTransaction?.commitAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG = "OppoRichTopAccess"
    }

    override fun setRichText(s: String?): SpannableStringBuilder {
        // The formatted string must be at least four characters long, or the spans below throw.
        val builder = SpannableStringBuilder(activity.resources.getString(R.string.op_richtop_shuijin, s))
        // Characters 0 to 2 get the first color and index 4 to the end gets the second; index 3
        // keeps the default color.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFBF00")), 0, 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 4, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }


    override fun isNeedrecoveryRichTopView(): Boolean {
        return false
    }

    @BusEvent(sync = true)
    fun onjoinChannelSuccess(busEventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        MLog.debug(TAG, "[joinRomm]")
        // Fetches the rank again for the new channel's top-mic anchor.
        getRankNum()
    }

    @BusEvent(sync = true)
    fun onleaveCurrentChannel(eventArgs: IChannelLinkClient_leaveCurrentChannel_EventArgs?) {
        MLog.debug(TAG, "leave>>>>>")
        tvRankLive?.visibility = View.GONE
    }

    private fun getRankNum() {
        if (oppoLiveRankModel == null) {
            oppoLiveRankModel = OppoLiveRankModel()
        }
        val channelLinkCore: IChannelLinkCore = ICoreManagerBase.getChannelLinkCore()
        // Uses whoever is on top mic now, so the shown rank follows that anchor, not a fixed one.
        val anchorId = channelLinkCore.getCurrentTopMicId()

        // Disposes the previous request first, so a late reply from an earlier channel cannot
        // overwrite the label.
        disposable?.dispose()
        disposable = oppoLiveRankModel!!.getAnchorRankNum(anchorId)
            .subscribe(
                { it ->
                    setEnterRankNum(it)
                    setEnterRankListener(it.rankListType)
                })
    }

    private fun registerRankNotify() {
        if (oppoLiveRankModel == null) {
            oppoLiveRankModel = OppoLiveRankModel()
        }
        notifyDisposable?.dispose()
        // The notify stream is only logged; it does not change the label.
        notifyDisposable = oppoLiveRankModel!!.registerRankNumNotify().subscribe(
            {
                MLog.debug(TAG, "${it}")
            })
    }

    private fun setEnterRankNum(rankItem: OppoRank.AnchorRankNumResp) {
        // Status 0 hides and stops; 1 shows; any other status leaves visibility as it is but still
        // updates the text.
        when (rankItem.rankListStatus) {
            0 -> {
                tvRankLive?.visibility = View.GONE
                return
            }
            1 -> {
                tvRankLive?.visibility = View.VISIBLE
            }
        }
        var txtNum = ""
        // An unknown type leaves txtNum empty, so only the number, if any, is shown.
        when (rankItem.rankListType) {
            "none" -> {
                txtNum = "排行榜"
                // Forces the number to 0 so the "none" case shows just the label; e.g. type "week"
                // with rankNum 3 gives "周榜: 3".
                rankItem.rankNum = 0
            }
            "day" -> txtNum = "日榜:"
            "week" -> txtNum = "周榜:"
            "month" -> txtNum = "月榜:"
            "all" -> txtNum = "总榜:"
        }

        tvRankLive?.text = txtNum + " " + (rankItem.rankNum.takeIf { it > 0 } ?: "")
    }

    private fun setEnterRankListener(type: String) {
        // An empty type keeps any earlier listener, so a tap still opens the last known type.
        if (TextUtils.isEmpty(type))
            return
        tvRankLive?.setOnClickListener {
            showRankFragment(type)
        }
    }

    override fun onEventBind() {
        super.onEventBind()
        if (mOppoRichTopAccessSniperEventBinder == null) {
            mOppoRichTopAccessSniperEventBinder =
                EventBinder()
        }
        // Created once and reused, so binding again after an unbind registers on the same proxy.
        mOppoRichTopAccessSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mOppoRichTopAccessSniperEventBinder?.unBindEvent()
        // Disposes both subscriptions so neither callback touches the view after unbinding.
        disposable?.dispose()
        notifyDisposable?.dispose()
    }


    class EventBinder : EventProxy<OppoRichTopAccess>() {
        override fun projectEventConsume(event: Any?) {
            // Drops events that arrive while the proxy is not bound to a target.
            if (invoke.get()) {
                if (event is IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
                    target.onjoinChannelSuccess(event)
                }
                if (event is IChannelLinkClient_leaveCurrentChannel_EventArgs) {
                    target.onleaveCurrentChannel(event)
                }
            }
        }

        override fun bindEvent(target: OppoRichTopAccess) {
            // compareAndSet makes a second bindEvent call a no-op until the flag is reset, so the
            // bus subscriptions are not doubled.
            if (invoke.compareAndSet(false, true)) {
                this.target = target
                mSniperDisposableList.add(
                    RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java, true, true)
                        .subscribe(mProjectConsumer)
                )
                mSniperDisposableList.add(
                    RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs::class.java, true, true)
                        .subscribe(mProjectConsumer)
                )
            }
        }
    }
}
