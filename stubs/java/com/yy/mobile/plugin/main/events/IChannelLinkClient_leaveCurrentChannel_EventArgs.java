// Stand-in for the host app's event: the user left the current channel.
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

public class IChannelLinkClient_leaveCurrentChannel_EventArgs {
    public final ChannelInfo info;

    public IChannelLinkClient_leaveCurrentChannel_EventArgs(ChannelInfo info) {
        this.info = info;
    }
}
