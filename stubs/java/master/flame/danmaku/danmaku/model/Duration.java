// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model;

public class Duration {
    private final long base;
    private long value;

    public Duration(long base) {
        this.base = base;
        this.value = base;
    }

    public void setFactor(float factor) {
        value = (long) (base * factor);
    }

    public long getValue() {
        return value;
    }
}
