// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
