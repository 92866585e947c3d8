// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_NONE = -1;
}
