// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;
import master.flame.danmaku.danmaku.model.Duration;

/**
 * Keeps only the scroll duration and the cache stuffer with its proxy; the style, merging,
 * overlap, line, margin and text-scale setters ignore their arguments and just return this, unlike
 * the library, which keeps them as display settings.
 */
public class DanmakuContext {
    public DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private BaseCacheStuffer cacheStuffer;
    private BaseCacheStuffer.Proxy proxy;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    // Scrolling items cross the view in 3,800 ms times the factor.
    public DanmakuContext setScrollSpeedFactor(float factor) {
        Duration duration = new Duration(3800);
        duration.setFactor(factor);
        mDanmakuFactory.MAX_Duration_Scroll_Danmaku = duration;
        return this;
    }

    // The stand-in draws one line: these settings are accepted only.
    public DanmakuContext setDanmakuStyle(int style) {
        return this;
    }

    public DanmakuContext setDanmakuStyle(int style, float[] values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setOverlapping(Map<Integer, Boolean> pairs) {
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        return setOverlapping(pairs);
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        this.proxy = proxy;
        return this;
    }

    // Read by DanmakuView.
    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return proxy;
    }
}
