// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.Duration;

public class DanmakuFactory {
    public Duration MAX_Duration_Scroll_Danmaku;
}
