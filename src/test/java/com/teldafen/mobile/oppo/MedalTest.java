/*
 * Tests of the plug-in's privilege medal. The constructor writes the nick colour and level into an
 * extra XML block with the id OpPrivilegeKey, and the parser reads them back as two values. The
 * medal center turns penetrate info holding both values into an OPPrivilegeEntry. The parse
 * manager then puts a level badge over the entry's placeholder note, or removes the placeholder
 * when medal icons are hidden. Host.start runs first so that the shared medal singletons are the
 * plug-in's own, as the casts to OPMedalXmlConstructor require.
 */
package com.teldafen.mobile.oppo;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.teldafen.mobile.oppo.publicchat.privilege.OPMedalXmlConstructor;
import com.teldafen.mobile.oppo.publicchat.privilege.OPPrivilegeEntry;
import com.teldafen.mobile.oppo.publicchat.privilege.OPPublicChatMedalParseManage;
import com.yy.mobile.richtext.XmlChannelMessage;
import com.yy.mobile.ui.publicchat.model.medal.BasePublicChatMedalModel;
import com.yy.mobile.ui.widget.CustomImageSpan;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.medal.MedalBaseEntry;
import com.yymobile.core.medal.MedalCenter;
import com.yymobile.core.medal.MedalConfig;
import com.yymobile.core.medal.MedalXmlConstructor;
import com.yymobile.core.medal.MedalXmlParser;
import com.yymobile.core.medal.PenetrateInfoEntry;
import com.yymobile.core.objectfactory.ObjectFactoryImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MedalTest {
    /**
     * The note the entry carries; it marks where in the chat text the badge goes.
     */
    private static final String PLACEHOLDER = "[oppo_user_level]";

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void xmlCarriesColourAndLevelAndParsesBack() throws Exception {
        MedalXmlConstructor constructor = MedalXmlConstructor.getInstance();
        // The img data holds the colour and the level joined by a slash.
        assertEquals("<extra id=\"OpPrivilegeKey\">\n<img data=\"#ff0000/25\"></img>\n</extra>\n",
                ((OPMedalXmlConstructor) constructor).createOPPrivilegeXml());
        XmlChannelMessage message = new XmlChannelMessage();
        // Parsing splits the data at the slash into the nick-colour and level values.
        MedalXmlParser.getInstance().parse("<extra id=\"OpPrivilegeKey\"><img data=\"#ff0000/25\"></img></extra>", message);
        assertEquals("#ff0000", message.values.get(OPPrivilegeEntry.OPNICKCOLORKEY));
        assertEquals("25", message.values.get(OPPrivilegeEntry.OPLEVELKEY));
        XmlChannelMessage trailing = new XmlChannelMessage();
        // When nothing follows the slash, no values are stored at all, so values stays null.
        MedalXmlParser.getInstance().parse("<extra id=\"OpPrivilegeKey\"><img data=\"#ff0000/\"></img></extra>", trailing);
        assertNull(trailing.values);
    }

    @Test
    public void centerMakesThePrivilegeEntryOnlyWithBothKeys() {
        MedalCenter center = ObjectFactoryImpl.current().getMedalCenter();
        Map<String, String> detail = new HashMap<>();
        // Fills the empty map with the current user's penetrate info; the entry built from it
        // carries colour #ff0000 and level 6.
        center.penetrateInfoIncludeActMedal(detail);
        ChannelMessage message = new ChannelMessage();
        center.createMedalEntry(message, center.parserPenetrateInfo(detail));
        OPPrivilegeEntry entry = (OPPrivilegeEntry) center.getMedalEntries(message).get(0);
        assertEquals("#ff0000", entry.getNickColor());
        assertEquals("6", entry.getUserLevel());
        // Priority 1005, parser type 10 and the placeholder note are the fields the badge test
        // below sets by hand.
        assertEquals(1005, entry.priority);
        assertEquals(10, entry.getParserType());
        assertEquals(PLACEHOLDER, entry.note);

        // Colour alone, with no level, produces no entry.
        PenetrateInfoEntry colourOnly = new PenetrateInfoEntry();
        colourOnly.values = new HashMap<>(Collections.singletonMap(OPPrivilegeEntry.OPNICKCOLORKEY, "#ff0000"));
        ChannelMessage other = new ChannelMessage();
        center.createMedalEntry(other, colourOnly);
        assertTrue(center.getMedalEntries(other).isEmpty());

        XmlChannelMessage xmlMessage = new XmlChannelMessage();
        // The V4 path reads the same XML form, here level 40.
        PenetrateInfoEntry fromXml = center.parserPenetrateInfoV4(xmlMessage, "<extra id=\"OpPrivilegeKey\"><img data=\"#00ff00/40\"></img></extra>");
        assertEquals("40", fromXml.values.get(OPPrivilegeEntry.OPLEVELKEY));
        // Subscribing to the oppo_privilege medal type returns exactly the XML that
        // createOPPrivilegeXml builds.
        List<String> subscribed = center.subscribeChatMedal("1", Collections.singletonList(MedalConfig.MedalType.oppo_privilege));
        assertEquals(Collections.singletonList(((OPMedalXmlConstructor) MedalXmlConstructor.getInstance()).createOPPrivilegeXml()), subscribed);
    }

    @Test
    public void modelPutsTheLevelBadgeOverThePlaceholderOrRemovesIt() throws ReflectiveOperationException {
        OPPrivilegeEntry entry = new OPPrivilegeEntry("#ff0000", "25");
        entry.setParserType(10);
        entry.note = PLACEHOLDER;
        List<MedalBaseEntry> entries = Collections.singletonList(entry);
        ChannelMessage message = new ChannelMessage();
        Spannable shown = new OPPublicChatMedalParseManage().parse(message, new SpannableStringBuilder("hi " + PLACEHOLDER + " nick"), entries);
        CustomImageSpan[] badges = shown.getSpans(0, shown.length(), CustomImageSpan.class);
        // The badge covers the placeholder exactly: "hi " makes it start at 3, and the
        // 17-character placeholder makes it end at 20.
        assertEquals(3, shown.getSpanStart(badges[0]));
        assertEquals(3 + PLACEHOLDER.length(), shown.getSpanEnd(badges[0]));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The badge is drawn 41 dp wide.
        assertEquals((int) (41 * density), badges[0].getDrawable().getBounds().width());
        assertEquals("#ff0000", message.nickNameColor);

        // The flag is static and shared by every test, so the finally block restores it even when
        // the assert fails.
        BasePublicChatMedalModel.showMedalIcons = false;
        try {
            Spannable hidden = new OPPublicChatMedalParseManage().parse(message, new SpannableStringBuilder("hi " + PLACEHOLDER + " nick"), entries);
            // Only the placeholder is removed, leaving the two spaces that surrounded it.
            assertEquals("hi  nick", hidden.toString());
        } finally {
            BasePublicChatMedalModel.showMedalIcons = true;
        }
    }
}
