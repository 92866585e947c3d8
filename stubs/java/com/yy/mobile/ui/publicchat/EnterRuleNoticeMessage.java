// Stand-in for the host app's room-rule notice message.
package com.yy.mobile.ui.publicchat;

import com.yymobile.core.channel.ChannelMessage;

public class EnterRuleNoticeMessage extends ChannelMessage {
}
