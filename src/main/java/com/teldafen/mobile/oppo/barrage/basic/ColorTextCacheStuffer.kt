/*
 * Measures and draws a barrage card for ColorDanmaku: a round avatar on the left, a nickname with
 * an optional level badge, and the message over a background strip that fades out at its right
 * end. measure sizes the card from the text widths, and drawText paints into that box at fixed
 * coordinates. Other danmaku types go to the default drawing, but measure leaves their size unset.
 */
package com.teldafen.mobile.oppo.barrage.basic

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer

class ColorTextCacheStuffer : SimpleTextCacheStuffer() {

    /**
     * Bounds of the circle in path (centre 50,50, radius 42), so the avatar bitmap fills exactly
     * the clipped area.
     */
    val avatarRectF = RectF(8F, 8F, 92F, 92F)
    val path = Path().apply {
        addCircle(50F, 50F, 42F, Path.Direction.CW)
    }

    override fun measure(danmaku: BaseDanmaku?, paint: TextPaint?, fromWorkerThread: Boolean) {
        if (danmaku == null || paint == null || danmaku !is ColorDanmaku) {// 避免异常
            return
        }
        // 设置TextPaint参数
        paint.textSize = 12f * 3f
        // 测量文字水平宽度
        val mtl = paint.measureText(danmaku.text?.toString())
        // 测量昵称水平宽度
        val ntl = paint.measureText(danmaku.name)
        // 设置弹幕高度
        danmaku.paintHeight = 100f
        // The 85 leaves room for the 85-wide level badge after the name, and the 120 matches the x
        // where the text starts. With a text width of 200 and a name width of 150, the width is
        // max(200, 235) + 120 = 355.
        danmaku.paintWidth = Math.max(mtl, ntl + 85f) + 40f + 40f + 40f
    }

    override fun drawText(danmaku: BaseDanmaku?, lineText: String?, canvas: Canvas?, left: Float, top: Float, paint: TextPaint?, fromWorkerThread: Boolean) {
        if (paint == null) {
            return
        }
        if (danmaku is ColorDanmaku) {
            //---- 绘制背景
            var lg = LinearGradient(danmaku.paintWidth - 100f, 70f, danmaku.paintWidth, 70f, danmaku.background, danmaku.background and 0x00ffffff, Shader.TileMode.CLAMP)
            paint.shader = lg
            // 绘制背景矩形
            canvas?.drawRect(50f, 12.5f * 3f + 7.5f, danmaku.paintWidth, 25f * 3f + 20f, paint)
            paint.shader = null
            //---- 绘制圆形背景
            paint.color = Color.WHITE
            // A radius of 45 sits behind the 42-radius avatar clip and leaves a 3 px white ring.
            canvas?.drawCircle(50f, 50f, 15f * 3f, paint)
            //---- 绘制昵称
            paint.color = danmaku.nameColor
            paint.textSize = 11f * 3f
            paint.style = Paint.Style.FILL
            var height = paint.fontMetrics.descent + -paint.fontMetrics.ascent
            // Offset that centres the text on the y added below: half the line height minus the
            // descent.
            var lineY = (height / 2 - paint.fontMetrics.descent) + 0f
            canvas?.drawText(danmaku.name, 40f + 80f, lineY + 25f, paint)
            //---- 绘制等级
            danmaku.tempLevelBitmap?.let { bitmap ->
                val left = 125f + paint.measureText(danmaku.name)
                var rectF = RectF(left, 7.5f, left + 85f, 42f)
                canvas?.drawBitmap(bitmap, null, rectF, paint)
            }
            //---- 绘制弹幕文字
            paint.color = danmaku.messageColor
            paint.textSize = 12f * 3f
            paint.style = Paint.Style.FILL
            height = paint.fontMetrics.descent + -paint.fontMetrics.ascent
            lineY = (height / 2 - paint.fontMetrics.descent) + 0f
            canvas?.drawText(danmaku.text?.toString(), 40f + 80f, lineY + (14f + 20f + 36f), paint)

            danmaku.tempBitmap?.let {
                canvas?.save()
                // Clipping to the circle makes the avatar round, and restore removes the clip so
                // later drawing on this canvas is not clipped.
                canvas?.clipPath(path)
                canvas?.drawBitmap(it, null, avatarRectF, paint)
                canvas?.restore()
            }
        } else {
            super.drawText(danmaku, lineText, canvas, left, top, paint, fromWorkerThread)
        }

    }
}
