package com.teldafen.mobile.oppo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomActivity;
import com.example.configcenter.Publess;
import com.teldafen.mobile.oppo.privilege.events.Oppo_DanMu_EventArgs;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.ent.mobile.oppo.rank.domain.proto.nano.OppoRank;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yymobile.core.StandInRoom;
import com.yymobile.core.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Properties;

import standin.OppoServer;
import standin.PartnerApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part, as the host app does, on the state in room.properties. It initialises the
 * plug-in, sends mainEntry the audience intent, opens the host's room screen, joins the channel, prints the
 * components on screen with what they show, and saves the screen to target/room.png. No test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class RoomStart {
    @Test
    public void start() throws Exception {
        Properties room = new Properties();
        // The path comes from the room system property, else room.properties in the working
        // directory; a UTF-8 Reader is used because Properties.load on a byte stream reads
        // ISO-8859-1.
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(System.getProperty("room", "room.properties")), StandardCharsets.UTF_8)) {
            room.load(in);
        }
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        String openId = room.getProperty("user.openId", "");
        // An empty or missing user.openId leaves no user, as for a logged-out viewer.
        StandInRoom.INSTANCE.user = openId.isEmpty() ? null : new UserInfo(openId, room.getProperty("user.nickName", ""));
        long anchor = Long.parseLong(room.getProperty("anchor.uid"));
        long topSid = Long.parseLong(room.getProperty("channel.topSid"));
        OppoRank.AnchorRankNumResp rank = new OppoRank.AnchorRankNumResp();
        rank.rankListStatus = Integer.parseInt(room.getProperty("rank.status"));
        rank.rankListType = room.getProperty("rank.type");
        rank.rankNum = Integer.parseInt(room.getProperty("rank.num"));
        // Ranks are keyed by anchor uid, popularity by top channel id, which is the first argument
        // of join below.
        OppoServer.RANKS.put(anchor, rank);
        OppoServer.POPULARITY.put(topSid, Integer.parseInt(room.getProperty("popularity")));
        // The value goes in as JSON text, so danmu.open=1 gives {"open":"1"}, which
        // BaseConfig.pull parses for this bssCode and name.
        Publess.putServerValues("oppo-union", "OppoDanmuConfig", Collections.singletonMap("oppo_danmu_switch",
                "{\"open\":\"" + room.getProperty("danmu.open") + "\"}"));
        PartnerApp.install().userId = openId;

        PluginEntryPoint.INSTANCE.initialize(new IPluginManager() {
        });
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("START_OPPO_AUDIENCE_ACTION"), null, null);
        // onCreate builds from the room class ViewingRoomProcessor holds at that moment; with none
        // pushed, getRoomClz gives null and building fails.
        ViewingRoomActivity activity = Robolectric.buildActivity(ViewingRoomActivity.class).setup().get();
        StandInRoom.INSTANCE.join(topSid, Long.parseLong(room.getProperty("channel.subSid")), anchor);
        String barrage = room.getProperty("barrage", "");
        if (!barrage.isEmpty()) {
            RxBus.getDefault().post(new Oppo_DanMu_EventArgs(StandInRoom.INSTANCE.getCacheLoginUserInfo().nickName,
                    Color.parseColor("#FFD557"), 23, Color.parseColor("#FED576"), barrage, Color.WHITE, 0x99000000));
        }
        // Runs main-looper work due within the next 1.5 seconds, delayed tasks included, before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        for (Object component : activity.components) {
            StringBuilder shows = new StringBuilder();
            texts(((android.support.v4.app.Fragment) component).getView(), shows);
            System.out.println("on screen: " + component.getClass().getSimpleName() + shows);
        }
        View screen = activity.getWindow().getDecorView();
        // The qualifiers give 400 by 720 dp at xhdpi, two pixels per dp, and native graphics mode
        // draws real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target must already exist; FileOutputStream does not create folders.
        File png = new File("target/room.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    /**
     * Walks depth first in child order, skipping a view that is not VISIBLE together with all its
     * children. A TextView adds its text, or its hint in parentheses when empty, so an empty field
     * with hint Name adds " | (Name)".
     */
    private static void texts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(" | ").append(text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
