/*
 * Builds level-badge images for levels 1 to 99 from per-digit drawable resources. getDrawable
 * returns a Drawable that decodes a background chosen by the tens digit on every draw. It paints
 * the digit bitmaps into two rectangles laid out on a 318x132 design, which are rescaled each time
 * bounds are set. getUpgradeLevelBitmap instead composes digit images, chosen through
 * getLevelDrawable, into a new bitmap two digit cells wide. The tables that getDrawable indexes
 * are filled once in the object's init block.
 */
package com.teldafen.mobile.oppo.barrage.basic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.teldafen.mobile.oppo.R
import com.yy.mobile.util.log.MLog

object OppoLevelUtil {
    /**
     * Digit images indexed by digit value; getDrawable reads this table with both level/10 and
     * level%10.
     */
    val levelNumberList = IntArray(10)
    val levelbgList = IntArray(10)
    val upgradeNumberIcon = IntArray(10)

    init {

        levelNumberList[0] = R.drawable.level_0
        levelNumberList[1] = R.drawable.level_1
        levelNumberList[2] = R.drawable.level_2

        levelNumberList[3] = R.drawable.level_3
        levelNumberList[4] = R.drawable.level_4
        levelNumberList[5] = R.drawable.level_5
        levelNumberList[6] = R.drawable.level_6
        levelNumberList[7] = R.drawable.level_7
        levelNumberList[8] = R.drawable.level_8
        levelNumberList[9] = R.drawable.level_9

        // Badge backgrounds, indexed by the tens digit of the level.
        levelbgList[0] = R.drawable.level_bg_0
        levelbgList[1] = R.drawable.level_bg_1
        levelbgList[2] = R.drawable.level_bg_2
        levelbgList[3] = R.drawable.level_bg_3
        levelbgList[4] = R.drawable.level_bg_4
        levelbgList[5] = R.drawable.level_bg_5
        levelbgList[6] = R.drawable.level_bg_6
        levelbgList[7] = R.drawable.level_bg_7
        levelbgList[8] = R.drawable.level_bg_8
        levelbgList[9] = R.drawable.level_bg_9


    }

    /**
     * Levels of zero or below give null, and 100 or more is logged and capped at 99, so at most
     * two digits are shown. The returned Drawable keeps the context and the capped level, and
     * decodes its bitmaps from resources on each draw call rather than holding them.
     */
    fun getDrawable(context: Context, level: Int): Drawable? {
        var vLevel = level
        if (vLevel >= 100) {
            MLog.info("getDrawable", "level = $vLevel")
            vLevel = 99
        }
        if (vLevel > 0 && vLevel <= 99) {

            return object : Drawable() {
                val paint: Paint = Paint()
                /**
                 * Tens and units digit areas in the 318x132 design coordinates. Those coordinates
                 * are also the intrinsic size reported until setBounds replaces width and height
                 * with the real bounds.
                 */
                var numberRectF1: RectF =  RectF(173F, 26.25F, 207.5F, 105.75F)
                var numberRectF2: RectF = RectF(222.5F, 26.25F, 258.0F, 105.75F)
                var width = 318
                var height = 132
                init {
                    paint.isAntiAlias = true
                    paint.isFilterBitmap = true
                }

                override fun getIntrinsicWidth(): Int {
                    return width
                }

                override fun getIntrinsicHeight(): Int {
                    return height
                }

                override fun draw(canvas: Canvas?) {
                    // Example: level 57 draws level_bg_5 over the whole bounds, then digit 5 into
                    // numberRectF1 and digit 7 into numberRectF2.
                    var bg = context.resources.openRawResource(levelbgList[vLevel/10]).use { BitmapFactory.decodeStream(it) }
                    var rect = Rect(0, 0, width, height)
                    canvas?.drawBitmap(bg, null, rect, paint)

                    //画数字
                    if(vLevel >= 10){
                        // Runs only for two-digit levels; for level 7 the background is level_bg_0
                        // and only the units area gets a digit.
                        var numberX = context.resources.openRawResource(levelNumberList[vLevel/10]).use { BitmapFactory.decodeStream(it) }
                        canvas?.drawBitmap(numberX, null, numberRectF1, paint);
                    }
                    var numberI = context.resources.openRawResource(levelNumberList[vLevel%10]).use { BitmapFactory.decodeStream(it) }
                    canvas?.drawBitmap(numberI, null, numberRectF2, paint);

                }

                override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
                    super.setBounds(left, top, right, bottom)
                    width = right - left
                    height = bottom - top
                    // Scale the digit areas from the 318x132 design size, starting again from the
                    // design values so that setting bounds twice does not scale them twice.
                    numberRectF1.set(173F, 26.25F, 207.5F, 105.75F)
                    numberRectF2.set(222.5F, 26.25F, 258.0F, 105.75F)
                    // Example: bounds of 159x66 give a factor of 0.5 on both axes, so numberRectF1
                    // becomes left 86.5, top 13.125, right 103.75, bottom 52.875.
                    numberRectF1.left *= width/318f
                    numberRectF1.right *= width/318f
                    numberRectF1.top *= height/132f
                    numberRectF1.bottom *= height/132f

                    numberRectF2.left *= width/318f
                    numberRectF2.right *= width/318f
                    numberRectF2.top *= height/132f
                    numberRectF2.bottom *= height/132f
                }



                override fun setAlpha(alpha: Int) {
                    // All bitmaps in the badge are drawn with this one paint, so the alpha applies
                    // to the whole badge.
                    paint.alpha = alpha
                }

                override fun getOpacity(): Int {
                    return PixelFormat.TRANSPARENT
                }

                override fun setColorFilter(colorFilter: ColorFilter?) {
                }
            }
        }

        return null

    }


    /**
     * Gives the image for a single digit 0-9 and null for any other value. getUpgradeLevelBitmap
     * only passes level/10 and level%10 for levels 1-99, which stay in that range.
     */
    fun getLevelDrawable(level: Int):Int? {
        return when (level) {
            0 ->  R.drawable.vivo_level_0
            1 -> R.drawable.vivo_level_1
            2 -> R.drawable.vivo_level_2
            3 -> R.drawable.vivo_level_3
            4 -> R.drawable.vivo_level_4
            5 -> R.drawable.vivo_level_5
            6 -> R.drawable.vivo_level_6
            7 -> R.drawable.vivo_level_7
            8 -> R.drawable.vivo_level_8
            9 -> R.drawable.vivo_level_9
            else -> null
        }
    }

    fun getUpgradeLevelBitmap(context: Context, level: Int,  color: Int): Bitmap? {
        // Levels outside 1-99 return null; for valid levels the list gets one entry per digit,
        // tens first.
        if(level > 0 && level <= 99){
            val paint = Paint()
            val numberDrawableList = ArrayList<Int>()
            if (level >= 10) {
                val leftNumber = level / 10
                var levelDrawable = getLevelDrawable(leftNumber)
                if (levelDrawable != null) {
                    numberDrawableList.add(levelDrawable)
                }
            }
            val rightNumber = level % 10
            var levelDrawable = getLevelDrawable(rightNumber)
            if (levelDrawable != null) {
                numberDrawableList.add(levelDrawable)
            }
            // The first digit's image is decoded to measure it: its size sets one cell, and the
            // output is two cells wide, so a 40x60 digit gives an 80x60 bitmap.
            var bg = context.resources.openRawResource(numberDrawableList[0]).use { BitmapFactory.decodeStream(it) }
            var bitmapWidth = bg.width
            var bitmapHeight = bg.height
            var imageBitmap = Bitmap.createBitmap(bitmapWidth * 2, bitmapHeight, Bitmap.Config.ARGB_8888)
            var canvas = Canvas(imageBitmap)
            // Two digits fill the two cells side by side, with the tens digit on the left.
            if(numberDrawableList.size == 2){
                val oneRect: Rect = Rect()
                oneRect.set(0, 0, bitmapWidth , bitmapHeight)

                val oneBitmap = context.resources.openRawResource(numberDrawableList[0]).use { BitmapFactory.decodeStream(it) }
                canvas.drawBitmap(oneBitmap, null , oneRect, paint)
                val twoRect: Rect = Rect()
                twoRect.set(bitmapWidth , 0, bitmapWidth * 2, bitmapHeight)

                val twoBitmap = context.resources.openRawResource(numberDrawableList[1]).use { BitmapFactory.decodeStream(it) }
                canvas.drawBitmap(twoBitmap, null , twoRect, paint)
            }else{
                val oneRect: Rect = Rect()
                // A lone digit is centred: with 40-pixel cells it spans x 20 to 60 of the 80-pixel
                // bitmap.
                oneRect.set(bitmapWidth /2, 0, bitmapWidth * 3/2, bitmapHeight)
                val oneBitmap = context.resources.openRawResource(numberDrawableList[0]).use { BitmapFactory.decodeStream(it) }
                canvas.drawBitmap(oneBitmap, null , oneRect, paint)
            }
            return imageBitmap
        }
        return null
    }
    /**
     * Returns a blank ARGB_8888 bitmap twice the width and the same height as icon_level_20; the
     * decoded icon is used only for its size.
     */
    @SuppressLint("ResourceType")
    fun getTestLevelBitmap(context: Context): Bitmap? {
        var bg = context.resources.openRawResource(R.drawable.icon_level_20).use { BitmapFactory.decodeStream(it) }
        var bitmapWidth = bg.width
        var bitmapHeight = bg.height
        var imageBitmap = Bitmap.createBitmap(bitmapWidth * 2, bitmapHeight, Bitmap.Config.ARGB_8888)
        return imageBitmap
    }
}
