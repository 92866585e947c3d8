// Stand-in for the host app's event: the user joined a channel.
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

public class IChannelLinkClient_onJoinChannelSuccess_EventArgs {
    public final ChannelInfo info;

    public IChannelLinkClient_onJoinChannelSuccess_EventArgs(ChannelInfo info) {
        this.info = info;
    }
}
