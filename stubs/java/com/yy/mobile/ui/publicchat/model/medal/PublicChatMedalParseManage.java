// Stand-in for the host app's chat medal rendering: each medal entry of a message is rendered by the model
// registered for its parser type.
package com.yy.mobile.ui.publicchat.model.medal;

import android.text.Spannable;

import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.medal.MedalBaseEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicChatMedalParseManage {
    protected final PublicChatModelFactory mPublicChatModelFactory = new PublicChatModelFactory();

    public PublicChatMedalParseManage() {
        initModelType();
    }

    protected void initModelType() {
    }

    public Spannable parse(ChannelMessage message, Spannable spannable, List<MedalBaseEntry> entries) throws ReflectiveOperationException {
        for (MedalBaseEntry entry : entries) {
            Class<? extends BasePublicChatMedalModel> model = mPublicChatModelFactory.models.get(entry.getParserType());
            if (model != null && entry.canUse()) {
                spannable = model.newInstance().getSpannable(message, spannable, entry);
            }
        }
        return spannable;
    }

    public static class PublicChatModelFactory {
        final Map<Integer, Class<? extends BasePublicChatMedalModel>> models = new HashMap<>();

        public void injectMedalModel(int type, Class<? extends BasePublicChatMedalModel> model) {
            models.put(type, model);
        }
    }
}
