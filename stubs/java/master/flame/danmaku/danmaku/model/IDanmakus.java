// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus extends Iterable<BaseDanmaku> {
}
