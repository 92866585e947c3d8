// Danmaku library stand-in (no registry serves it), written from the plug-in's calls.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku == null || paint == null) {
            return;
        }
        // The stub measures the text as a single line; the library's version also handles
        // multi-line items.
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(danmaku.text == null ? "" : danmaku.text.toString());
        danmaku.paintHeight = fm.descent - fm.ascent;
    }

    @Override
    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top,
            TextPaint paint, boolean fromWorkerThread) {
        if (danmaku == null || canvas == null || paint == null) {
            return;
        }
        String s = lineText != null ? lineText : danmaku.text == null ? "" : danmaku.text.toString();
        canvas.drawText(s, left, top - paint.ascent(), paint);
    }
}
