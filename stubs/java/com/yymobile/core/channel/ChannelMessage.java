// Stand-in for the host app's public chat message.
package com.yymobile.core.channel;

public class ChannelMessage {
    public String text;
    public String nickNameColor;
}
