/*
 * Shows the live room's program info header with a popularity figure in place of the online count.
 * The popularity model is fetched with OppoPopularityModel.get(this). It starts querying when the
 * view is created and when a channel is joined, and stops when the current channel is left.
 * initOnlineAudienceNum observes the model's broadcast and writes the formatted number into
 * tvOnlineCount.
 */
package com.teldafen.mobile.oppo.component

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View
import com.teldafen.mobile.oppo.R
import com.teldafen.mobile.oppo.core.popularity.OppoPopularityModel
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelOnlineCount_EventArgs
import com.yy.mobile.ui.programinfo.ProgramInfoFragment
import com.yymobile.core.channel.ChannelInfo

class OppoProgramInfoComponent : ProgramInfoFragment() {

    companion object {
        private const val TAG = "OppoProgramInfoComponent"
    }

    override fun getLayoutResId(): Int {
        return R.layout.op_fragment_program_info
    }

    override fun getDefaultPortraitResId(): Int {
        return R.drawable.ic_default_portrait
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OppoPopularityModel.get(this).startQuery()
    }

    override fun initOnlineAudienceNum() {
        // Placeholder text shown until the first popularity value arrives.
        tvOnlineCount.text = "...人气"
        // The observer is tied to this fragment's lifecycle, and null values are skipped by
        // num?.apply.
        OppoPopularityModel.get(this).popularityBroadcast.observe(this, Observer<Int> { num ->
            num?.apply {
                // Values from 100000 up are shown in units of 10000 with two decimals, so 123456
                // becomes 12.35万人气, while 99999 stays 99999人气.
                val text = if (this >= 100000) {
                    String.format("%.2f万人气", this / 10000.0)
                } else {
                    "${this}人气"
                }
                tvOnlineCount.text = text
            }
        })
        OppoPopularityModel.get(this).start();
    }

    override fun onJoinChannelSuccessAbstract(info: ChannelInfo?) {
        super.onJoinChannelSuccessAbstract(info)
        OppoPopularityModel.get(this).startQuery()
    }

    override fun leaveCurrentChannelAbstract(info: ChannelInfo?) {
        super.leaveCurrentChannelAbstract(info)
        OppoPopularityModel.get(this).cancelQuery()
    }

    override fun onLeaveChannel(info: ChannelInfo?) {
        super.onLeaveChannel(info)
        // After leaving, the follow flag is reset to the current login state.
        isFollowed = LoginUtil.isLogined()
    }

    /**
     * Left empty so the base class's online-count update does not run here, and tvOnlineCount is
     * driven only by the popularity observer.
     */
    override fun updateCurrentChannelOnlineCount(busEventArgs: IChannelLinkClient_updateCurrentChannelOnlineCount_EventArgs?) {

    }


    override fun updateChannelId(info: ChannelInfo?) {
    }



    override fun onAnchorLiveLabelResponse(busEventArgs: IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs?) {

    }
}
