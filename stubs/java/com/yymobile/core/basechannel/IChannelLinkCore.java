// Stand-in for the host app's channel core.
package com.yymobile.core.basechannel;

import com.yymobile.core.IBaseCore;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;

public interface IChannelLinkCore extends IBaseCore {
    ChannelInfo getCurrentChannelInfo();

    long getCurrentTopMicId();

    ChannelState getChannelState();

    boolean isGameTeplate();

    void sendMessage(String text);
}
