package com.teldafen.mobile.oppo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.mobile.entlive.events.IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs;
import com.example.configcenter.Publess;
import com.teldafen.mobile.oppo.barrage.basic.BaseBarrageComponent;
import com.teldafen.mobile.oppo.component.OppoBottomExpandFunctionsComponent;
import com.teldafen.mobile.oppo.privilege.events.Oppo_DanMu_EventArgs;
import com.teldafen.mobile.oppo.privilege.view.ColorfulBarrageLayout;
import com.teldafen.mobile.oppo.privilege.view.ColorfulBarrageView;
import com.teldafen.mobile.oppo.publicchat.OppoChatComponentAdapter;
import com.teldafen.mobile.oppo.publicchat.OppoChatEmotionComponent;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.publicchat.EnterRuleNoticeMessage;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yymobile.core.StandInRoom;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The Robolectric application, used for string lookups and for building views outside a room.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before the login below, because Host.start sets StandInRoom.user back to null.
        Host.start();
        StandInRoom.INSTANCE.user = new UserInfo("op-1", "viewer");
        // Same group, config name and JSON that DanmuConfigTest parses as open, so the room sees
        // the barrage switch turned on.
        Publess.putServerValues("oppo-union", "OppoDanmuConfig", Collections.singletonMap("oppo_danmu_switch", "{\"open\":\"true\"}"));
    }

    @After
    public void tearDown() {
        // Host.stop only acts if a test opened a room: it destroys the activity and sends the
        // plug-in the destroy intent.
        Host.stop();
    }

    /**
     * Compares icons by the drawable resource id that Robolectric's shadow recorded when the
     * drawable was created.
     */
    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bulletSwitchShowsOnlyForLoggedInUsersAndHiddenButtonsStayHidden() {
        // The logged-in case comes first: the bullet switch shows, while the emotion button and
        // the hot-words summary stay GONE.
        Host.openRoom();
        View chat = Host.component(OppoChatEmotionComponent.class).getView();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_bullet_switch).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.btn_emotion).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.rl_hot_words_summary_container_root).getVisibility());

        // Restarting without setUp's login leaves StandInRoom.user null, so the reopened room has
        // a logged-out viewer and the switch must be GONE.
        Host.stop();
        Host.start();
        Host.openRoom();
        chat = Host.component(OppoChatEmotionComponent.class).getView();
        assertEquals(View.GONE, chat.findViewById(R.id.iv_bullet_switch).getVisibility());
    }

    @Test
    public void toggleSwitchesModeAndSendGoesToBarrageOrChat() {
        Host.openRoom();
        View chat = Host.component(OppoChatEmotionComponent.class).getView();
        TextView input = chat.findViewById(R.id.edit_input_content);
        ImageView bulletSwitch = chat.findViewById(R.id.iv_bullet_switch);
        List<Oppo_DanMu_EventArgs> barrages = new ArrayList<>();
        // Records every barrage event posted on the bus, so the test can check which sends went to
        // the barrage and which did not.
        RxBus.getDefault().register(Oppo_DanMu_EventArgs.class, true).subscribe(barrages::add);
        // With empty input the send button starts disabled; it becomes enabled only once text is
        // entered.
        assertFalse(chat.findViewById(R.id.iv_send).isEnabled());

        // Text typed before the toggle is cleared by it, as the next assert checks.
        input.setText("left over");
        bulletSwitch.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.colorfulBarrageLayout).getVisibility());
        assertEquals(context.getString(R.string.op_chat_input_bullet_hint), input.getHint().toString());
        assertEquals(R.drawable.ic_bullet_screen_on, resId(bulletSwitch));
        input.setText("barrage text");
        assertTrue(chat.findViewById(R.id.iv_send).isEnabled());
        // The hide time is read before the send, so the later assert proves that sending a barrage
        // moved it forward.
        long hide = Host.component(BaseBarrageComponent.class).getLastBarrageHideTime();
        chat.findViewById(R.id.iv_send).performClick();
        assertEquals("barrage text", barrages.get(0).getContent());
        assertTrue(Host.component(BaseBarrageComponent.class).getLastBarrageHideTime() > hide);

        // A second click turns barrage mode off: the swatch row hides, and the hint and icon go
        // back to normal chat.
        bulletSwitch.performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.colorfulBarrageLayout).getVisibility());
        assertEquals(context.getString(R.string.op_chat_input_normal_hint), input.getHint().toString());
        assertEquals(R.drawable.ic_bullet_screen_off, resId(bulletSwitch));
        input.setText("chat text");
        chat.findViewById(R.id.iv_send).performClick();
        assertEquals(Collections.singletonList("chat text"), StandInRoom.INSTANCE.sentMessages);
        assertEquals(1, barrages.size());
    }

    @Test
    public void feedbackReasonTenAsksToBindPhoneOthersGoToTheBase() {
        Host.openRoom();
        // Reason 10 shows a dialog whose positive button starts the bind-phone action. Idling lets
        // the main-thread subscriber show it.
        RxBus.getDefault().post(new IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs(10));
        Host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(NavigationUtils.ACTION_BIND_PHONE,
                shadowOf(Host.component(OppoChatEmotionComponent.class).getActivity()).getNextStartedActivity().getAction());

        // A new component that is not added to any activity handles reason 10 with a toast instead
        // of the dialog.
        new OppoChatEmotionComponent().onCurrentChatSendMessageFeedbackTips(
                new IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs(10));
        assertEquals("亲，实名认证后才可以发言哦", ShadowToast.getTextOfLatestToast());

        // Any other reason, here 3, gives the generic failure toast with the code in parentheses.
        RxBus.getDefault().post(new IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs(3));
        assertEquals("发言失败(3)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swatchesLockAboveTheUserBandAndToggleSelection() {
        ColorfulBarrageLayout layout = new ColorfulBarrageLayout(context);
        LinearLayout row = layout.findViewById(R.id.barrageContainer);
        // The level thresholds of the five swatches, in the order the row holds them.
        int[] levels = {1, 10, 20, 30, 40};
        assertEquals(levels.length, row.getChildCount());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], ((ColorfulBarrageView) row.getChildAt(i)).getLevel());
        }
        // With nothing chosen yet, the first swatch is selected and the barrage level reads 1.
        assertTrue(((ColorfulBarrageView) row.getChildAt(0)).isSelect());
        assertEquals(1, layout.getBarrageLevel());

        // At user level 23 only the swatches above 20 are locked: 30 and 40 lock, while 1, 10 and
        // 20 stay open.
        layout.setCurLevel(23);
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i] > 20, ((ColorfulBarrageView) row.getChildAt(i)).isLock());
        }
        assertEquals(R.drawable.ic_lock, resId((ImageView) row.getChildAt(3)));
        // Clicking a locked swatch toasts the level that unlocks it and keeps the selection at 1.
        row.getChildAt(3).performClick();
        assertEquals("等级达到30级解锁", ShadowToast.getTextOfLatestToast());
        assertEquals(1, layout.getBarrageLevel());
        // Choosing another swatch moves the selection, so swatch 1 loses it.
        row.getChildAt(2).performClick();
        assertEquals(20, layout.getBarrageLevel());
        assertFalse(((ColorfulBarrageView) row.getChildAt(0)).isSelect());
        // Clicking the selected swatch again deselects it, and the barrage level drops to 0.
        row.getChildAt(2).performClick();
        assertEquals(0, layout.getBarrageLevel());
        // Swatch 20 is reselected, then the user level falls to 0, which locks it; the selection
        // is cleared and the level reads 0 again.
        row.getChildAt(2).performClick();
        layout.setCurLevel(0);
        assertFalse(((ColorfulBarrageView) row.getChildAt(2)).isSelect());
        assertEquals(0, layout.getBarrageLevel());
    }

    @Test
    public void sendViewShowsWhetherTheInputCanBeSent() {
        Host.openRoom();
        View bar = Host.component(OppoBottomExpandFunctionsComponent.class).getView();
        ImageView send = bar.findViewById(R.id.iv_public_chat_send);
        // The quick-send icon shows whether the input can be sent: off while empty, on once text
        // is set.
        assertEquals(R.drawable.ic_quickly_send_off, resId(send));
        ((TextView) bar.findViewById(R.id.et_public_chat_input)).setText("hello");
        assertEquals(R.drawable.ic_quickly_send_on, resId(send));
    }

    @Test
    public void messageBackgroundIsNoticeForNoticesAndWrappedText() {
        OppoChatComponentAdapter adapter = new OppoChatComponentAdapter(context);
        ChannelMessage normal = new ChannelMessage();
        normal.text = "hi";
        adapter.addMessage(normal);
        adapter.addMessage(new EnterRuleNoticeMessage());
        // The layout values are in dp, so the expected pixels are dp times density, truncated by
        // the int cast. At density 2.0, for example, the 16 dp margin is 32 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        // Attaches the list to a real activity so the rows are laid out; idling runs the pending
        // layout pass.
        Robolectric.setupActivity(Activity.class).setContentView(list);
        list.addView(adapter.getView(0, null, list));
        list.addView(adapter.getView(1, null, list));
        Host.idle();
        TextView row = (TextView) ((RelativeLayout) list.getChildAt(0)).getChildAt(0);
        TextView notice = (TextView) ((RelativeLayout) list.getChildAt(1)).getChildAt(0);
        // A normal row gets a 16 dp left margin, 10 dp left padding and 5 dp top padding.
        assertEquals((int) (16 * density), ((RelativeLayout.LayoutParams) row.getLayoutParams()).leftMargin);
        assertEquals((int) (10 * density), row.getPaddingLeft());
        assertEquals((int) (5 * density), row.getPaddingTop());
        assertEquals(R.drawable.op_shape_normal_message_bg, shadowOf(row.getBackground()).getCreatedFromResId());
        // The notice row uses the notice background, while the plain text row above uses the
        // normal one.
        assertEquals(R.drawable.op_shape_notice_message_bg, shadowOf(notice.getBackground()).getCreatedFromResId());
    }
}
