/*
 * Draws a round colour swatch beneath the ImageView content: a border-coloured disc when selected,
 * then a fill disc inset by the border width, then the image, which is the lock icon while isLock
 * is set. Both discs share one Paint, so each paint getter reconfigures it just before its own
 * drawCircle call.
 */
package com.teldafen.mobile.oppo.privilege.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import com.teldafen.mobile.oppo.R

class ColorfulBarrageView : ImageView {

    companion object {
        const val DEFAULT_BORDER_WIDTH = 10
        const val DEFAULT_BORDER_COLOR = Color.WHITE
        const val DEFAULT_FILL_COLOR = Color.BLUE
    }

    private val mPaint = Paint()

    private var mBorderWidth = 0
    private var mBorderColor = DEFAULT_BORDER_COLOR
    private var mFillColor = DEFAULT_FILL_COLOR

    /**
     * Setting true shows R.drawable.ic_lock; setting false clears the image with resource 0.
     */
    var isLock = false
        set(lock) {
            field = lock
            if(field){
                setImageResource(R.drawable.ic_lock)
            }else{
                setImageResource(0)
            }
            invalidate()
        }

    var isSelect = false
        set(select) {
            field = select
            invalidate()
        }

    /**
     * Holds the band value set by ColorfulBarrageLayout; it stays -1 until then.
     */
    var level: Int = -1

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initParams(context, attrs)
    }

    /**
     * Delegates to the two-argument constructor, so attributes are still read but defStyle is not
     * passed on.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : this(context, attrs)

    private fun initParams(context: Context?, attrs: AttributeSet?) {
        if (context != null) {
            val attr = context.obtainStyledAttributes(attrs, R.styleable.ColorfulBarrageView)
            if (attr != null){
                // Attributes that are not set fall back to the defaults in the companion object.
                mBorderWidth = attr.getDimensionPixelSize(R.styleable.ColorfulBarrageView_stroke_width, DEFAULT_BORDER_WIDTH)
                mBorderColor = attr.getColor(R.styleable.ColorfulBarrageView_border_color, DEFAULT_BORDER_COLOR)
                mFillColor = attr.getColor(R.styleable.ColorfulBarrageView_fill_color, DEFAULT_FILL_COLOR)
                isLock = attr.getBoolean(R.styleable.ColorfulBarrageView_lock, false)
            }
            attr?.recycle()
        }
    }

    private fun getFillPaint(): Paint {
        mPaint.isAntiAlias = true
        mPaint.isFilterBitmap = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = mFillColor
        return mPaint
    }

    private fun getBorderPaint(): Paint {
        mPaint.isAntiAlias = true
        mPaint.isFilterBitmap = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = mBorderColor
        return mPaint
    }

    override fun draw(canvas: Canvas?) {
        val cy = height / 2f
        val cx = width / 2f

        if (isSelect && canvas != null) {
            // The border disc uses half the width as its radius, and the fill disc is smaller by
            // mBorderWidth, leaving a ring that thick. Example: a width of 30 px with a 1 px
            // border gives radii of 15 and 14.
            canvas.drawCircle(cx, cy, cx, getBorderPaint())
        }

        canvas?.drawCircle(cx, cy, cx - mBorderWidth, getFillPaint())

        // Runs last so that the lock icon is painted over both discs.
        super.draw(canvas)
    }

    fun setFillColor(color: Int) {
        // Nothing is invalidated here, so the new colour appears at the next redraw.
        mFillColor = color
    }

    fun setBorderColor(color: Int) {
        mBorderColor = color
    }

    fun setBorderWidth(width: Int) {
        mBorderWidth = width
    }
}
