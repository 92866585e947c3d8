/*
 * Drives BaseBarrageComponent, both stuffers and the demo screen through Robolectric with native
 * graphics, so drawn pixels can be read back. Each test starts the host and opens a room first,
 * then stops the host afterward. Barrages enter only as Oppo_DanMu_EventArgs posted on RxBus, just
 * as in the room.
 */
package com.teldafen.mobile.oppo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextPaint;

import com.teldafen.mobile.oppo.barrage.BarrageDemoActcivty;
import com.teldafen.mobile.oppo.barrage.basic.BaseBarrageComponent;
import com.teldafen.mobile.oppo.barrage.basic.ColorDanmaku;
import com.teldafen.mobile.oppo.barrage.basic.ColorTextCacheStuffer;
import com.teldafen.mobile.oppo.barrage.basic.OppoColorTextCacheStuffer;
import com.teldafen.mobile.oppo.privilege.events.Oppo_DanMu_EventArgs;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.utils.DimensUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarrageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BaseBarrageComponent barrage;

    @Before
    public void setUp() {
        Host.start();
        Host.openRoom();
        // Every test uses this component and its DanmakuView.
        barrage = Host.component(BaseBarrageComponent.class);
    }

    private static void post(String content) {
        // The arguments map in order to name, name colour, level, level colour, text, message
        // colour and background, as the first test checks.
        RxBus.getDefault().post(new Oppo_DanMu_EventArgs("nick", Color.YELLOW, 23, Color.BLUE, content, Color.WHITE, Color.BLACK));
    }

    private static List<BaseDanmaku> items(DanmakuView view) {
        List<BaseDanmaku> items = new ArrayList<>();
        // Copies the view's current danmakus into a list so tests can index and loop over them.
        view.getCurrentDanmakus().forEach(items::add);
        return items;
    }

    private int dp(float dp) {
        return DimensUtils.dip2pixel(context, dp);
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void eventAddsColorDanmakuAndResumesPausedView() {
        DanmakuView view = barrage.getMDanmakuView();
        assertTrue(view.isPaused());
        post("hello");
        ColorDanmaku danmaku = (ColorDanmaku) items(view).get(0);
        assertEquals("nick", danmaku.getName());
        assertEquals(Color.YELLOW, danmaku.getNameColor());
        assertEquals(23, danmaku.getLevel());
        assertEquals(Color.BLUE, danmaku.getLevelColor());
        assertEquals("hello", danmaku.text);
        assertEquals(Color.WHITE, danmaku.getMessageColor());
        assertEquals(Color.BLACK, danmaku.getBackground());
        assertNotNull(danmaku.getTempLevelBitmap());
        assertFalse(view.isPaused());

        // Stopping inside the test checks that the level bitmap is released and that later events
        // no longer reach the component, since the hide time stays put.
        Host.stop();
        assertNull(danmaku.getTempLevelBitmap());
        long hide = barrage.getLastBarrageHideTime();
        post("after destroy");
        assertEquals(hide, barrage.getLastBarrageHideTime());
    }

    @Test
    public void barrageStartsAfterNowOrQueuesBehindTheLastOne() {
        DanmakuView view = barrage.getMDanmakuView();
        long now = view.getCurrentTime();
        post("a");
        // With now at 0, the first barrage's hide time is 200 + 7500 = 7700.
        assertEquals(now + 200 + 7500, barrage.getLastBarrageHideTime());
        post("b");
        // The second starts 5000 before the previous hide time, at 2700, and moves the hide time
        // to 10200, which is 2500 later.
        assertEquals(now + 200 + 7500 - 5000, items(view).get(1).getTime());
        assertEquals(now + 200 + 7500 + 2500, barrage.getLastBarrageHideTime());

        // After 20 seconds every barrage has outlived its duration, and the view is expected to
        // have paused itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(view.isPaused());
        for (BaseDanmaku item : items(view)) {
            assertTrue(view.getCurrentTime() - item.getTime() >= item.duration.getValue());
        }
        now = view.getCurrentTime();
        post("c");
        // Once the queue has drained, a new barrage is timed from the current time again, not from
        // the old hide time.
        assertEquals(now + 200 + 7500, barrage.getLastBarrageHideTime());
    }

    @Test
    public void oppoStufferMeasuresTheWiderRowAndDrawsBadgeAndBox() {
        OppoColorTextCacheStuffer stuffer = new OppoColorTextCacheStuffer();
        TextPaint paint = new TextPaint();
        ColorDanmaku danmaku = new ColorDanmaku();
        danmaku.setName("n");
        danmaku.text = "a long barrage message";
        stuffer.measure(danmaku, paint, false);
        // The message row's width is its text plus 8dp on each side, and here it is the wider row.
        assertEquals(paint.measureText("a long barrage message") + 2 * dp(8), danmaku.paintWidth, 0.01);
        assertEquals(dp(50), danmaku.paintHeight, 0.01);
        danmaku.setName("a rather long nick");
        danmaku.text = "hi";
        stuffer.measure(danmaku, paint, false);
        // A long nickname makes the name row, nickname plus 51dp, the wider one, so it sets the
        // width.
        assertEquals(paint.measureText("a rather long nick") + dp(51), danmaku.paintWidth, 0.01);

        danmaku.setNameColor(Color.GREEN);
        danmaku.setLevelColor(Color.BLUE);
        danmaku.setBackground(Color.RED);
        danmaku.setMessageColor(Color.WHITE);
        // The bitmap is 50dp wider than the measured width so drawing past it still lands on the
        // canvas.
        Bitmap bitmap = Bitmap.createBitmap((int) danmaku.paintWidth + dp(50), dp(50), Bitmap.Config.ARGB_8888);
        TextPaint drawPaint = new TextPaint();
        // A fresh paint, the same one drawText receives, gives the nickname width that the level
        // badge is placed after.
        int levelLeft = (int) drawPaint.measureText("a rather long nick") + dp(10);
        stuffer.drawText(danmaku, null, new Canvas(bitmap), 0, 0, drawPaint, false);
        // A pixel inside the level badge must show the level colour, and one near the left edge
        // the background colour.
        assertEquals(Color.BLUE, bitmap.getPixel(levelLeft + dp(37), dp(8)));
        assertEquals(Color.RED, bitmap.getPixel(dp(3), dp(35)));
    }

    @Test
    public void demoScreenAddsPausesAndResumes() {
        Intent intent = new Intent(context, BarrageDemoActcivty.class);
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
        BarrageDemoActcivty demo = Robolectric.buildActivity(BarrageDemoActcivty.class, intent).setup().get();
        // Lets the main looper run what setup posted before buttons are clicked.
        Host.idle();
        DanmakuView view = demo.mDanmakuView;
        demo.findViewById(R.id.add_barrage).performClick();
        // One click of the add button must leave 201 danmakus and resume the view.
        assertEquals(201, items(view).size());
        assertFalse(view.isPaused());
        demo.findViewById(R.id.pause_barrage).performClick();
        assertTrue(view.isPaused());
        demo.findViewById(R.id.resume_barrage).performClick();
        assertFalse(view.isPaused());
    }

    @Test
    public void demoStufferMeasuresTextOrNamePlusBadge() {
        TextPaint paint = new TextPaint();
        ColorDanmaku danmaku = new ColorDanmaku();
        danmaku.setName("name");
        danmaku.text = "a message longer than the name";
        new ColorTextCacheStuffer().measure(danmaku, paint, false);
        float text = paint.measureText("a message longer than the name");
        float name = paint.measureText("name");
        // The demo stuffer works in raw pixels, not dp: the width is the wider of the text and the
        // name plus 85, then plus 120, and the height is 100.
        assertEquals(Math.max(text, name + 85) + 120, danmaku.paintWidth, 0.01);
        assertEquals(100, danmaku.paintHeight, 0.01);
    }
}
