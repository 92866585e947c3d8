// Stand-in for the host app's event: the channel's online count changed.
package com.yy.mobile.plugin.main.events;

public class IChannelLinkClient_updateCurrentChannelOnlineCount_EventArgs {
    public final long count;

    public IChannelLinkClient_updateCurrentChannelOnlineCount_EventArgs(long count) {
        this.count = count;
    }
}
