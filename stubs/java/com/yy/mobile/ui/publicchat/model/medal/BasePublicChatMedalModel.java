// Stand-in for the host app's chat medal model: renders one medal entry into a message's text; icons show
// unless the host's chat setting hides them.
package com.yy.mobile.ui.publicchat.model.medal;

import android.content.Context;
import android.text.Spannable;

import com.yy.mobile.config.BasicConfig;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.medal.MedalBaseEntry;

public abstract class BasePublicChatMedalModel {
    public static boolean showMedalIcons = true;
    protected final Context mContext = BasicConfig.getInstance().getAppContext();
    protected boolean isIcnShow = true;

    protected void checkIconVisible(ChannelMessage message) {
        isIcnShow = showMedalIcons;
    }

    public abstract Spannable getSpannable(ChannelMessage message, Spannable spannable, MedalBaseEntry entity);
}
