// Stand-in for the host app's image span: an ImageSpan with margins left and right of the image.
package com.yy.mobile.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CustomImageSpan extends ImageSpan {
    private final int marginLeft;
    private final int marginRight;

    public CustomImageSpan(Drawable drawable, int verticalAlignment, int marginLeft, int marginRight) {
        super(drawable, verticalAlignment);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (getDrawable() == null ? 0 : super.getSize(paint, text, start, end, fm)) + marginLeft + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (getDrawable() != null) {
            super.draw(canvas, text, start, end, x + marginLeft, top, y, bottom, paint);
        }
    }
}
