// Stand-in for the host app's chat message carrying XML medal values.
package com.yy.mobile.richtext;

import com.yymobile.core.channel.ChannelMessage;

import java.util.Map;

public class XmlChannelMessage extends ChannelMessage {
    public Map<String, String> values;
}
