/*
 * Measures and draws a two-row barrage item for ColorDanmaku: a top row holding the sender name
 * and a rounded level badge, and a bottom row holding the message on a rounded background. measure
 * sets paintWidth and paintHeight. drawText then reuses those sizes for the gradient extents and
 * the message box. Any other danmaku type is drawn by the parent class. All sizes are converted
 * from dp or sp to pixels through the app context.
 */
package com.teldafen.mobile.oppo.barrage.basic

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.utils.DimensUtils
import com.yy.mobile.util.log.MLog

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer

class OppoColorTextCacheStuffer : SimpleTextCacheStuffer() {
    override fun measure(danmaku: BaseDanmaku?, paint: TextPaint?, fromWorkerThread: Boolean) {
        if (danmaku != null && paint != null) {
            if (danmaku is ColorDanmaku) {
                paint.textSize = getSpValue(14f)
                // Message row width is the text width at 14sp plus 8dp of padding on each side.
                // For example, 100px of text at density 2 gives 100 + 16 * 2 = 132px.
                val mtl = run { paint.measureText(danmaku.text?.toString()) + getDpValue(8f) * 2 }
                // The extra 51dp covers the 10dp gap plus the 41dp badge that drawText places
                // after the name.
                val ntl = run { paint.measureText(danmaku.name) + getDpValue(51f) }
                // The height is fixed, and drawText fills the message box from 20dp down to this
                // height.
                danmaku.paintHeight = getDpValue(50f)
                // Using the wider of the two rows keeps both of them inside the item.
                danmaku.paintWidth = Math.max(
                    mtl,
                    ntl
                )

                MLog.debug("[devtag][danmu]", "paintWidth=${danmaku.paintWidth}")
            }
        }
    }

    override fun drawText(danmaku: BaseDanmaku?, lineText: String?, canvas: Canvas?, left: Float, top: Float, paint: TextPaint?, fromWorkerThread: Boolean) {
        if (paint == null) {
            return
        }
        if (danmaku is ColorDanmaku) {
            MLog.debug("[devtag][danmu]", "name=${danmaku.name},content=${danmaku.text}")
            paint.color = danmaku.nameColor
            paint.style = Paint.Style.FILL
            val textHeight = -paint.fontMetrics.ascent + paint.fontMetrics.descent
            // baselineToCenterLine is the distance from the text's vertical centre to its
            // baseline. Drawing at textHeight / 2 plus this distance puts the baseline at -ascent,
            // so the top of the name sits at y = 0.
            val baselineToCenterLine = textHeight / 2 - paint.fontMetrics.descent
            canvas?.drawText(
                danmaku.name ?: "",
                0f,
                textHeight / 2 + baselineToCenterLine,
                paint
            )

            //绘制等级
            val levelLeft = paint.measureText(danmaku.name) + getDpValue(10f)
            // The badge starts 10dp after the name and is 41dp wide and 16dp tall.
            val levelRect = RectF(
                levelLeft,
                0f,
                (levelLeft + getDpValue(41f)),
                getDpValue(16f)
            )

            // Both gradient colours are the same, so the shader paints a solid levelColor fill
            // that overrides paint.color.
            paint.shader = LinearGradient(
                0f,
                getDpValue(20f),
                danmaku.paintWidth,
                getDpValue(20f),
                danmaku.levelColor,
                danmaku.levelColor,
                Shader.TileMode.CLAMP
            )

            canvas?.drawRoundRect(levelRect, getDpValue(8f), getDpValue(8f), paint)
            // The shader is cleared so the icon and the level number are not drawn with the badge
            // gradient.
            paint.shader = null
            //画等级图标
            val levelIconRect =RectF(
                levelLeft + getDpValue(6f),
                0f,
                (levelLeft + getDpValue(22f)),
                getDpValue(16f)
            )
            danmaku.tempLevelBitmap?.run {
                canvas?.drawBitmap(this,null,levelIconRect,paint)
            }

            //画等级数字
            paint.color = Color.WHITE
            paint.textSize = getSpValue(10f)
            // The level number starts at levelLeft + 22dp, the right edge of the icon rectangle.
            canvas?.drawText((danmaku.level).toString(), levelLeft + getDpValue(22f), baselineToCenterLine+20f, paint)

            //绘制弹幕信息
            paint.shader = LinearGradient(
                0f,
                getDpValue(20f),
                danmaku.paintWidth,
                getDpValue(20f),
                danmaku.background,
                danmaku.background,
                Shader.TileMode.CLAMP
            )
            // The size is reset to 14sp so that messageWidth matches the message width computed in
            // measure.
            paint.textSize = getSpValue(14f)
            paint.style = Paint.Style.FILL

            val messageWidth = run { paint.measureText(danmaku.text?.toString()) + getDpValue(8f) * 2 }

            // The box is only as wide as the message, not the full paintWidth. It spans 20dp to
            // 50dp, so it is 30dp tall.
            val drawRect = RectF(
                0f,
                getDpValue(20f),
                (messageWidth),
                danmaku.paintHeight
            )

            canvas?.drawRoundRect(drawRect, getDpValue(4f), getDpValue(4f), paint)
            paint.shader = null
            //画文字
            val messageLeft = getDpValue(8f)
            paint.color = danmaku.messageColor
            paint.textSize = getSpValue(14f)
            paint.style = Paint.Style.FILL
            val textHeight1 = -paint.fontMetrics.ascent + paint.fontMetrics.descent
            val baselineToCenterLine1 = textHeight1 / 2 - paint.fontMetrics.descent
            // A baseline of 35dp plus the centre offset centres the text on 35dp, the middle of
            // the 20–50dp box.
            canvas?.drawText(danmaku.text?.toString() ?: "", messageLeft, baselineToCenterLine1+getDpValue(35f), paint)
        }else {
            super.drawText(
                danmaku,
                lineText,
                canvas,
                left,
                top,
                paint,
                fromWorkerThread
            )
        }
    }

    private fun getDpValue(dp: Float): Float {
        return DimensUtils.dip2pixel(BasicConfig.getInstance().appContext, dp).toFloat()
    }

    private fun getSpValue(sp: Float): Float {
        return DimensUtils.sp2pixel(BasicConfig.getInstance().appContext, sp).toFloat()
    }

}
