/*
 * Tests the OPPO rank and rich-top screens: the live template's rank entry and popup, the rich-top
 * access's coloured text and week-star rule, the live-rank popup's tabs, OppoLiveRankModel's reply
 * and push streams, and the rich-top page. Rank replies go into OppoServer.RANKS under an anchor
 * uid before a join names that anchor, and Host.idle runs queued work before a view is read.
 */
package com.teldafen.mobile.oppo;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldafen.mobile.oppo.component.revenue.liverank.OppoLiveRankFragment;
import com.teldafen.mobile.oppo.component.revenue.liverank.OppoLiveRankModel;
import com.teldafen.mobile.oppo.component.revenue.livetemplate.OppoLiveComponent;
import com.teldafen.mobile.oppo.component.revenue.richtop.OppoRichTopAccess;
import com.teldafen.mobile.oppo.component.revenue.richtop.OppoRichTopFragment;
import com.yy.ent.mobile.oppo.rank.domain.proto.nano.OppoRank;
import com.yy.mobile.ui.richtop.RichTopAccess;
import com.yy.mobile.ui.widget.PullToRefreshListView;
import com.yy.mobile.ui.weekstar.WeekStarController;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.StandInRoom;
import com.yymobile.core.channelofficialInfo.OfficialInfo;
import com.yymobile.core.richtop.RichTopInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.OppoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankTest {
    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    private static void rank(long anchor, int status, String type, int num) {
        OppoRank.AnchorRankNumResp rank = new OppoRank.AnchorRankNumResp();
        rank.rankListStatus = status;
        rank.rankListType = type;
        rank.rankNum = num;
        OppoServer.RANKS.put(anchor, rank);
    }

    /**
     * Opens the room, then takes the rank text view of the live template component; callers keep
     * it across joins.
     */
    private static TextView rankEntry() {
        Host.openRoom();
        return Host.component(OppoLiveComponent.class).getView().findViewById(R.id.tv_rank_live);
    }

    /**
     * Joins top channel 1, sub channel 2 with the given anchor, runs queued work, and gives null
     * for a hidden entry rather than its stale text: rank(5, 0, "week", 5) then shown(entry, 5)
     * gives null.
     */
    private static String shown(TextView entry, long anchor) {
        StandInRoom.INSTANCE.join(1, 2, anchor);
        Host.idle();
        return entry.getVisibility() == View.VISIBLE ? entry.getText().toString() : null;
    }

    @Test
    public void rankEntryShowsTheAnchorsRankAndOpensTheRankPopupOnce() {
        rank(7, 1, "week", 5);
        TextView entry = rankEntry();
        // Before any join the entry is gone, though a rank is already planted.
        assertEquals(View.GONE, entry.getVisibility());
        assertEquals("周榜: 5", shown(entry, 7));
        FragmentActivity activity = Host.component(OppoLiveComponent.class).getActivity();
        entry.performClick();
        Host.idle();
        Fragment popup = activity.getSupportFragmentManager().findFragmentByTag(OppoRichTopAccess.TAG);
        assertTrue(popup instanceof OppoLiveRankFragment);
        // A second click keeps the popup found under OppoRichTopAccess.TAG rather than adding
        // another one.
        entry.performClick();
        Host.idle();
        assertSame(popup, activity.getSupportFragmentManager().findFragmentByTag(OppoRichTopAccess.TAG));
        // The popup gets the reply's rank type through its KEY_TYPE argument.
        assertEquals("week", popup.getArguments().getString(OppoLiveRankFragment.KEY_TYPE));
        StandInRoom.INSTANCE.leave();
        // Leaving hides the entry at once, without Host.idle.
        assertEquals(View.GONE, entry.getVisibility());
    }

    @Test
    public void rankStatusAndTypeDecideTheEntry() {
        // One entry view serves all five joins; each join replaces what the last one showed.
        TextView entry = rankEntry();
        rank(1, 1, "day", 3);
        rank(2, 1, "month", 4);
        rank(3, 1, "all", 6);
        rank(4, 1, "none", 9);
        rank(5, 0, "week", 5);
        assertEquals("日榜: 3", shown(entry, 1));
        assertEquals("月榜: 4", shown(entry, 2));
        assertEquals("总榜: 6", shown(entry, 3));
        // An unknown type such as none still shows the entry, with a generic label, a trailing
        // space and no number.
        assertEquals("排行榜 ", shown(entry, 4));
        // Status 0 hides the entry even for a known type.
        assertEquals(null, shown(entry, 5));
    }

    @Test
    public void richTextAndWeekStar() throws ReflectiveOperationException {
        // A bare activity is enough, as the access attaches to a plain FrameLayout, not to the
        // room.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        OppoRichTopAccess access = new OppoRichTopAccess(RichTopAccess.EnvType.LIVE);
        access.attach(activity, new FrameLayout(activity));
        WeekStarController weekStar = Host.field(access, RichTopAccess.class, "weekStarController");
        assertFalse(weekStar.isShowing());

        SpannableStringBuilder text = access.setRichText("88");
        assertEquals(activity.getString(R.string.op_richtop_shuijin, "88"), text.toString());
        // Characters 0 to 3 carry the amber span and 4 to the end a white one; each check takes
        // the first span in its range.
        ForegroundColorSpan[] amber = text.getSpans(0, 3, ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#FFFFBF00"), amber[0].getForegroundColor());
        assertEquals(Color.WHITE, text.getSpans(4, text.length(), ForegroundColorSpan.class)[0].getForegroundColor());

        // Official info for top channel 9 is set after the join, and each case attaches a new
        // access, because the week star is checked right after attach.
        StandInRoom.INSTANCE.join(9, 1, 3);
        StandInRoom.INSTANCE.officialInfos.put(9L, new OfficialInfo("official"));
        OppoRichTopAccess official = new OppoRichTopAccess(RichTopAccess.EnvType.LIVE);
        official.attach(activity, new FrameLayout(activity));
        assertFalse(Host.<WeekStarController>field(official, RichTopAccess.class, "weekStarController").isShowing());
        StandInRoom.INSTANCE.officialInfos.clear();
        OppoRichTopAccess shown = new OppoRichTopAccess(RichTopAccess.EnvType.LIVE);
        shown.attach(activity, new FrameLayout(activity));
        assertTrue(Host.<WeekStarController>field(shown, RichTopAccess.class, "weekStarController").isShowing());
    }

    @Test
    public void liveRankPopupSwitchesTabsAndHidesOnBack() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        OppoLiveRankFragment popup = OppoLiveRankFragment.Companion.instance("week");
        activity.getSupportFragmentManager().beginTransaction().add(popup, "rank").commitNow();
        Host.idle();
        View root = popup.getView();
        View anchor = root.findViewById(R.id.tab_anchor);
        View guard = root.findViewById(R.id.tab_guard);
        assertTrue(anchor.isSelected());
        WebView page = (WebView) popup.getChildFragmentManager().getFragments().get(0).getView();
        // The child fragment's view is the WebView, placed inside layout_liverank_container.
        assertSame(root.findViewById(R.id.layout_liverank_container), page.getParent());
        assertEquals("http://www.baidu.com", shadowOf(page).getLastLoadedUrl());

        // Selecting the guard tab deselects the anchor tab and loads its own page into the same
        // WebView.
        guard.performClick();
        assertTrue(guard.isSelected());
        assertFalse(anchor.isSelected());
        assertEquals("http://www.live.example", shadowOf(page).getLastLoadedUrl());
        // After a blank page is loaded, a click on the already selected guard tab leaves it, so
        // clicking the current tab does not reload.
        page.loadUrl("about:blank");
        guard.performClick();
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());

        // Back navigation leaves the popup hidden.
        root.findViewById(R.id.rich_back_nav).performClick();
        Host.idle();
        assertTrue(popup.isHidden());
    }

    @Test
    public void rankModelAsksByAnchorAndDeliversRankPushes() {
        rank(42, 1, "day", 8);
        OppoLiveRankModel model = new OppoLiveRankModel();
        List<OppoRank.AnchorRankNumResp> replies = new ArrayList<>();
        List<OppoRank.UpRankBroadcast> pushes = new ArrayList<>();
        // The request names the anchor uid, so the reply planted for 42 comes back with rankNum 8.
        model.getAnchorRankNum(42).subscribe(reply -> replies.add(reply));
        // The push stream is subscribed before the broadcast goes through the ent core.
        model.registerRankNumNotify().subscribe(pushes::add);
        OppoRank.UpRankBroadcast push = new OppoRank.UpRankBroadcast();
        ICoreManagerBase.getEntCore().push(push);
        Host.idle();
        assertEquals(8, replies.get(0).rankNum);
        assertSame(push, pushes.get(0));
    }

    @Test
    public void richTopPageShowsNoticeIconAndListWithoutFooter() {
        // The row is planted before the page is created, so the list has a first row to check.
        StandInRoom.INSTANCE.richTopInfos.add(new RichTopInfo("first", 900));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        OppoRichTopFragment page = new OppoRichTopFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Host.idle();
        assertEquals(View.VISIBLE, page.ivNotice.getVisibility());
        page.ivNotice.performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.tv_iknow).performClick();
        assertFalse(tips.isShowing());

        // The page's first child fragment view is a ViewGroup: a hidden first child, then the
        // PullToRefreshListView.
        ViewGroup list = (ViewGroup) page.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(View.GONE, list.getChildAt(0).getVisibility());
        ListView rows = ((PullToRefreshListView) list.getChildAt(1)).getRefreshableView();
        assertEquals(0, rows.getFooterViewsCount());
        // A row reads rank, a dot, the name, two spaces and the value, so first with 900 at rank 1
        // gives 1. first  900.
        assertEquals("1. first  900", ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString());

        // gameTemplate is set before the second page is made, and that page hides the notice icon.
        StandInRoom.INSTANCE.gameTemplate = true;
        OppoRichTopFragment game = new OppoRichTopFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
        assertEquals(View.GONE, game.ivNotice.getVisibility());
    }
}
