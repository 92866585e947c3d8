/*
 * Shows a row of five colour swatches, one per level band (1, 10, 20, 30, 40), lets the user pick
 * at most one, and locks the bands above the user's level. Each constructor inflates the layout
 * and calls initView, which builds the swatches, adds them to the container and selects the first.
 * setCurLevel maps a raw level to its band and locks every swatch above that band, dropping a
 * selection that becomes locked. Clicks go through onClick to setCurSelect, which toggles the
 * selection, and getBarrageLevel reports the selected band or 0.
 */
package com.teldafen.mobile.oppo.privilege.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.teldafen.mobile.oppo.R
import com.yy.mobile.ui.utils.DimensUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog

class ColorfulBarrageLayout : RelativeLayout, View.OnClickListener {
    companion object {
        const val TAG = "ColorfulBarrageLayout"
        //其他
        const val LEVEL_DEFAULT = 0
        const val LEVEL_1_TO_9 = 1
        const val LEVEL_10_TO_19 = 10
        const val LEVEL_20_TO_29 = 20
        const val LEVEL_30_TO_39 = 30
        const val LEVEL_40_ABOVE = 40
    }

    /**
     * Keeps the swatches in the same band order as barrageContainer; setCurSelect and
     * updateViewsLockStatus walk this list.
     */
    private var barrageViewList = mutableListOf<ColorfulBarrageView>()
    private var curSelectBarrageView: ColorfulBarrageView? = null
    private var barrageContainer: LinearLayout? = null
    // 初始为最小
    private var curLevel = -1
    private val levels = intArrayOf(LEVEL_1_TO_9, LEVEL_10_TO_19, LEVEL_20_TO_29, LEVEL_30_TO_39, LEVEL_40_ABOVE)

    private fun initView() {
        barrageContainer = findViewById(R.id.barrageContainer)
        levels.forEach {
            val view = getColorfulBarrageView(it)
            barrageContainer?.addView(view)
            barrageViewList.add(view)
        }

        if (barrageViewList.isNotEmpty()) {
            // Swatches start unlocked, so the first one can be selected here before any
            // setCurLevel call.
            setCurSelect(barrageViewList[0])
        }
    }

    private fun getColorfulBarrageView(level: Int): ColorfulBarrageView {
        val barrageView = ColorfulBarrageView(context)
        val size = DimensUtils.dip2pixel(context, 30f)
        val lp = LinearLayout.LayoutParams(size, size)
        // The first swatch gets no left margin because each new view joins barrageViewList only
        // after this method returns.
        if (barrageViewList.isNotEmpty()) {
            lp.leftMargin = DimensUtils.dip2pixel(context, 24f)
        }
        barrageView.layoutParams = lp

        val padding = DimensUtils.dip2pixel(context, 6f)
        barrageView.setPadding(padding, padding, padding, padding)

        return setViewParams(barrageView, level)
    }

    private fun setViewParams(barrageView: ColorfulBarrageView, level: Int): ColorfulBarrageView {
        barrageView.level = level
        barrageView.setBorderWidth(DimensUtils.dip2pixel(context, 1f))
        barrageView.setFillColor(getColorValue(level))
        barrageView.setOnClickListener(this)

        return barrageView
    }

    fun setCurSelect(barrageView: ColorfulBarrageView) {
        // A locked swatch only shows a toast naming its band and leaves the current selection
        // unchanged.
        if (barrageView.isLock) {
            MLog.error(TAG, "cur barrageView isLock!")
            val tip = "等级达到${barrageView.level}级解锁"
            SingleToastUtil.showToast(tip)
            return
        } else if (curSelectBarrageView == barrageView) {
            curSelectBarrageView?.isSelect = false
            curSelectBarrageView = null
        } else {
            curSelectBarrageView = barrageView
            curSelectBarrageView?.isSelect = true
        }

        // Clears every other swatch, so at most one is drawn as selected.
        barrageViewList.forEach {
            if (it != barrageView) {
                it.isSelect = false
            }
        }
    }

    /**
     * 如果设置某个级别，其他未上锁彩色弹幕控件则上锁
     * 如果设置为0，则全部上锁
     */
    fun setCurLevel(level: Int) {
        curLevel = level

        updateViewsLockStatus()
    }

    /**
     * 根据curLevel，更新所有彩色弹幕控件的锁定状态
     * 如果当前等级可以使用，则设置其isLock为false
     * 如果当前等级不可以使用，则设置并显示锁
     */
    private fun updateViewsLockStatus() {
        barrageViewList.forEach {
            // Example: curLevel 17 maps to band 10, so swatches 1 and 10 stay unlocked while 20,
            // 30 and 40 lock; a level of 0 or below maps to 0 and locks all five.
            val unLock = isUnLock(toBarrageLevelValue(curLevel), it.level)
            it.isLock = !unLock
            // A selected swatch that is now locked is deselected, so getBarrageLevel no longer
            // returns its band.
            if (it.isLock && it == curSelectBarrageView) {
                it.isSelect = false
                curSelectBarrageView = null
            }
        }
    }

    private fun getColorValue(level: Int): Int {
        // Example: level 23 passes the 40 and 30 checks and gets the band-20 colour; a level of 0
        // or below is logged and gets the band-1 colour.
        if (level >= LEVEL_40_ABOVE) {
            return Color.parseColor("#9D95FF")
        } else if (level >= LEVEL_30_TO_39) {
            return Color.parseColor("#5CE3D9")
        } else if (level >= LEVEL_20_TO_29) {
            return Color.parseColor("#FED576")
        } else if (level >= LEVEL_10_TO_19) {
            return Color.parseColor("#A7D4FF")
        } else if (level > LEVEL_DEFAULT) {
            return Color.parseColor("#CCA78F")
        }

        MLog.error(TAG, "level is invalid, level = ${level}")
        return Color.parseColor("#CCA78F")
    }

    /**
     * 由于允许进行点击设置的是范围级别按钮40/30/20/10/1
     * 所以有必要将当前级别9/17/23/39/42等级别转换为40/30/20/10/1的形式便于进行级别比较
     * @param level 需要转化的等级
     */
    private fun toBarrageLevelValue(level: Int) : Int {
        // Example: 42 gives 40, 23 gives 20 and 9 gives 1; 0 or a negative level is logged and
        // gives LEVEL_DEFAULT.
        if (level >= LEVEL_40_ABOVE) {
            return LEVEL_40_ABOVE
        } else if (level >= LEVEL_30_TO_39) {
            return LEVEL_30_TO_39
        } else if (level >= LEVEL_20_TO_29) {
            return LEVEL_20_TO_29
        } else if (level >= LEVEL_10_TO_19) {
            return LEVEL_10_TO_19
        } else if (level > LEVEL_DEFAULT) {
            return LEVEL_1_TO_9
        }

        MLog.error(TAG, "level is invalid, level = ${level}")
        return LEVEL_DEFAULT
    }

    fun getBarrageLevel(): Int {
        if (curSelectBarrageView == null) {
            MLog.info(TAG, "curSelectBarrageView == null, return default level.")
            return LEVEL_DEFAULT
        }

        // Returns one of the band constants stored by setViewParams, not the user's raw level.
        return curSelectBarrageView?.level?: LEVEL_DEFAULT
    }

    private fun isUnLock(curLevel: Int, barrageLevel: Int): Boolean {
       return curLevel >= barrageLevel
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // onAttachedToWindow takes the swatches back from the container, so setCurLevel and
        // setCurSelect reach them again after a reattach.
        barrageViewList.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (barrageViewList.isEmpty()) {
            // Refills the list from the container's children in order; the cast holds because
            // initView adds only ColorfulBarrageView children. curSelectBarrageView is kept across
            // the detach, so it still matches one of these children.
            barrageContainer?.let { c -> (0 until c.childCount).mapTo(barrageViewList) { c.getChildAt(it) as ColorfulBarrageView } }
        }
    }

    override fun onClick(v: View?) {
        if (v is ColorfulBarrageView) {
            setCurSelect(v)
        }
    }

    constructor(context: Context?) : super(context) {
        // initView must run after inflate, because findViewById needs the inflated
        // barrageContainer.
        inflate(context, R.layout.op_layout_colorful_barrage, this)
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.op_layout_colorful_barrage, this)
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.op_layout_colorful_barrage, this)
        initView()
    }

}
