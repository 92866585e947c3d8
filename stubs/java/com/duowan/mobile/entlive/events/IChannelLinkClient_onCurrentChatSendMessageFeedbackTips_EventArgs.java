// Stand-in for the host app's event: the server refused a chat message, with its reason code.
package com.duowan.mobile.entlive.events;

public class IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs {
    public final Tips et;

    public IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs(int reason) {
        et = new Tips(reason);
    }

    public static class Tips {
        public final int reason;

        Tips(int reason) {
            this.reason = reason;
        }
    }
}
