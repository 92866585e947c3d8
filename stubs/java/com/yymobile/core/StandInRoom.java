// Stand-in for the host app's channel, user, official-info and rich-top cores, over one room state that the
// host (the start example, a test) sets: joining and leaving post the host's channel events on RxBus.
package com.yymobile.core;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.channelofficialInfo.IChannelOfficialInfoCore;
import com.yymobile.core.channelofficialInfo.OfficialInfo;
import com.yymobile.core.richtop.IRichTopCore;
import com.yymobile.core.richtop.RichTopInfo;
import com.yymobile.core.user.IUserCore;
import com.yymobile.core.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInRoom implements IChannelLinkCore, IUserCore, IChannelOfficialInfoCore, IRichTopCore {
    public static final StandInRoom INSTANCE = new StandInRoom();

    public ChannelInfo channelInfo = new ChannelInfo(0, 0);
    public ChannelState state = ChannelState.No_Channel;
    public long topMicId;
    public boolean gameTemplate;
    public UserInfo user;
    public final Map<Long, OfficialInfo> officialInfos = new HashMap<>();
    public final List<RichTopInfo> richTopInfos = new ArrayList<>();
    public final List<RichTopInfo> richTopGiftInfos = new ArrayList<>();
    public final List<String> sentMessages = new ArrayList<>();

    public void join(long topSid, long subSid, long anchorUid) {
        channelInfo = new ChannelInfo(topSid, subSid);
        topMicId = anchorUid;
        state = ChannelState.In_Channel;
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs(channelInfo));
    }

    public void leave() {
        state = ChannelState.No_Channel;
        RxBus.getDefault().post(new IChannelLinkClient_leaveCurrentChannel_EventArgs(channelInfo));
    }

    @Override
    public ChannelInfo getCurrentChannelInfo() {
        return channelInfo;
    }

    @Override
    public long getCurrentTopMicId() {
        return topMicId;
    }

    @Override
    public ChannelState getChannelState() {
        return state;
    }

    @Override
    public boolean isGameTeplate() {
        return gameTemplate;
    }

    @Override
    public void sendMessage(String text) {
        sentMessages.add(text);
    }

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return user != null ? user : new UserInfo("", "");
    }

    @Override
    public OfficialInfo getOfficialProgramInfo(long topSid) {
        return officialInfos.get(topSid);
    }

    @Override
    public List<RichTopInfo> getRichTopInfoList() {
        return richTopInfos;
    }

    @Override
    public List<RichTopInfo> getRichTopGiftInfoList() {
        return richTopGiftInfos;
    }
}
