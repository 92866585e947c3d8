// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.*;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import java.util.*;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Plays parsed and added items against its own clock, which moves forward on the main looper every
 * 16 ms, and draws each one as text scrolling right to left along the top edge. Unlike the
 * library, it has no drawing thread, ignores item types and lays out no rows.
 */
public class DanmakuView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DanmakuTimer timer = new DanmakuTimer();
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final TextPaint paint = new TextPaint();
    private DanmakuContext context;
    private DrawHandler.Callback callback;
    private boolean started, paused, cacheEnabled;
    private long time, lastTick;
    private final Runnable tick = this::onTick;

    public DanmakuView(Context c) {
        super(c);
    }

    public DanmakuView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        // Parsing runs here on the caller's thread, while the library parses on its drawing thread
        // before it calls prepared().
        for (BaseDanmaku d : parser.parse()) {
            items.add(d);
        }
        handler.post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
        paused = true;
        resume();
    }

    public void pause() {
        advance();
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            lastTick = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public long getCurrentTime() {
        advance();
        return time;
    }

    public void addDanmaku(BaseDanmaku item) {
        items.add(item);
        if (proxy() != null) {
            proxy().prepareDrawing(item, false);
        }
        invalidate();
    }

    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        item.cache = null;
        if (remeasure) {
            item.paintWidth = 0;
        }
        invalidate();
    }

    public void release() {
        pause();
        started = false;
        while (!items.isEmpty()) {
            free(0);
        }
    }

    /** The items added and not yet gone, for the host. */
    public IDanmakus getCurrentDanmakus() {
        Danmakus current = new Danmakus();
        current.addAll(items);
        return current;
    }

    /** The stand-in draws no frame-rate overlay. */
    public void showFPS(boolean show) {
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        cacheEnabled = enable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BaseCacheStuffer stuffer = context == null ? null : context.getCacheStuffer();
        for (int i = 0; stuffer != null && i < items.size(); i++) {
            BaseDanmaku d = items.get(i);
            long dur = d.duration == null ? 0 : d.duration.getValue();
            long age = time - d.getTime();
            if (dur > 0 && age >= dur) {
                free(i--); // the clock never goes back
                continue;
            } else if (dur <= 0 || age < 0) {
                continue;
            }
            if (d.paintWidth <= 0) {
                stuffer.measure(d, paint(), false);
            }
            float x = getWidth() - age * (getWidth() + d.paintWidth) / dur;
            String text = d.text == null ? null : d.text.toString();
            int w = (int) Math.ceil(d.paintWidth), h = (int) Math.ceil(d.paintHeight);
            if (cacheEnabled && w > 0 && h > 0) {
                if (d.cache == null) {
                    d.cache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    stuffer.drawText(d, text, new Canvas(d.cache), 0, 0, paint(), false);
                }
                canvas.drawBitmap(d.cache, x, 0, null);
            } else {
                canvas.save();
                canvas.translate(x, 0);
                stuffer.drawText(d, text, canvas, 0, 0, paint(), false);
                canvas.restore();
            }
            if (shown.add(d) && callback != null) {
                callback.danmakuShown(d);
            }
        }
        if (callback != null) {
            callback.drawingFinished();
        }
    }

    private void onTick() {
        advance();
        timer.currMillisecond = time;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        invalidate();
        if (started && !paused) {
            handler.postDelayed(tick, 16);
        }
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (started && !paused) {
            time += now - lastTick;
        }
        lastTick = now;
    }

    private BaseCacheStuffer.Proxy proxy() {
        return context == null ? null : context.getCacheStufferProxy();
    }

    private void free(int i) {
        BaseDanmaku d = items.remove(i);
        shown.remove(d);
        if (proxy() != null) {
            proxy().releaseResource(d);
        }
    }

    /**
     * Every item gets the same 14 dp anti-aliased paint, so the item's own text size and color are
     * ignored, unlike the library.
     */
    private TextPaint paint() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        return paint;
    }
}
