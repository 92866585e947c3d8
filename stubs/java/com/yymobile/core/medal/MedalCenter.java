// Stand-in for the host app's medal center: what a chat message carries of its sender's medals, the medal
// entries made from it for each message, and the XML of subscribed medal types.
package com.yymobile.core.medal;

import com.yy.mobile.richtext.XmlChannelMessage;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.channel.ChannelMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedalCenter {
    private final Map<ChannelMessage, List<MedalBaseEntry>> messageMedals = new HashMap<>();

    public void penetrateBaseInfo(Map<String, String> detailInfo) {
    }

    public void penetrateInfoIncludeActMedal(Map<String, String> detailInfo) {
        penetrateBaseInfo(detailInfo);
    }

    public PenetrateInfoEntry parserPenetrateInfo(Map<String, String> detailInfo) {
        return new PenetrateInfoEntry();
    }

    public PenetrateInfoEntry parserPenetrateInfoV4(XmlChannelMessage xmlChannelMessage, String xml) {
        if (xmlChannelMessage != null && xml != null) {
            try {
                MedalXmlParser.getInstance().parse(xml, xmlChannelMessage);
            } catch (Exception e) {
                MLog.error("MedalCenter", "bad medal xml", e);
            }
        }
        return new PenetrateInfoEntry();
    }

    public void createMedalEntry(ChannelMessage message, PenetrateInfoEntry penetrateInfoEntry) {
    }

    public List<String> subscribeChatMedal(String uid, List<MedalConfig.MedalType> medalTypes) {
        return new ArrayList<>();
    }

    protected void addMedalEntryToMessageMap(ChannelMessage message, MedalBaseEntry entry) {
        List<MedalBaseEntry> entries = messageMedals.get(message);
        if (entries == null) {
            entries = new ArrayList<>();
            messageMedals.put(message, entries);
        }
        entries.add(entry);
    }

    public List<MedalBaseEntry> getMedalEntries(ChannelMessage message) {
        List<MedalBaseEntry> entries = messageMedals.get(message);
        return entries != null ? entries : new ArrayList<>();
    }
}
