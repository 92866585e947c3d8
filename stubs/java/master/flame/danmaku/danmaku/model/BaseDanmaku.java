// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model;

import android.graphics.Bitmap;

public abstract class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public Duration duration;
    public int priority;
    public boolean isLive;
    public int padding;
    public float paintWidth;
    public float paintHeight;
    public Bitmap cache;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
