/*
 * Hosts a danmaku view that shows barrages arriving as bus events, and keeps the view paused
 * whenever nothing is due on screen. onCreate binds the event binder, which calls addBarrageNotify
 * for each event. onViewCreated finds the view and runs initDanmaku, which configures the context,
 * prepares an empty parser and installs a timer callback. addBarrageNotify schedules each barrage
 * and pushes lastBarrageHideTime forward, and the timer callback pauses playback once the clock
 * passes that time, so the two share that field. onDestroy and onBackPressed release the view and
 * null it, after which every view access does nothing.
 */
package com.teldafen.mobile.oppo.barrage.basic

import android.graphics.Color
import android.os.Bundle
import android.support.annotation.ColorInt
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldafen.mobile.oppo.R
import com.teldafen.mobile.oppo.privilege.events.Oppo_DanMu_EventArgs
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.log.MLog
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.Duration
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

class BaseBarrageComponent : Component<MvpPresenter<MvpView>, MvpView>(), EventCompat {
    val TAG = "BaseBarrageComponent"

    var mDanmakuView: DanmakuView? = null
    private var mDanmakuContext: DanmakuContext? = null

    // 最后一个弹幕显示结束时间
    var lastBarrageHideTime: Long = 0

    private var baseDuration: Duration? = null
    private var mBaseBarrageComponentSniperEventBinder: EventBinder<BaseBarrageComponent>? = null

    override fun onEventBind() {
        // Created lazily so repeated onEventBind calls reuse the same binder, whose flag then
        // blocks a second subscription.
        if (mBaseBarrageComponentSniperEventBinder == null) {
            mBaseBarrageComponentSniperEventBinder = `BaseBarrageComponent$$EventBinder`()
        }
        mBaseBarrageComponentSniperEventBinder?.bindEvent(this)
    }


    override fun onEventUnBind() {
        mBaseBarrageComponentSniperEventBinder?.unBindEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEventBind()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.oppo_component_barrage, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDanmakuView = view.findViewById(R.id.danmaku_view)
        initDanmaku()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onBackPressed may already have released and nulled the view, in which case the ?. call
        // skips this release.
        mDanmakuView?.release()
        mDanmakuView = null
        onEventUnBind()
    }

    override fun onBackPressed(): Boolean {
        mDanmakuView?.release()
        mDanmakuView = null
        return super.onBackPressed()
    }

    /**
     * 初始化弹幕
     */
    private fun initDanmaku() {
        MLog.info(TAG, "initDanmaku")
        //弹幕View未加载出来
        if (mDanmakuView == null) {
            return
        }
        mDanmakuContext = DanmakuContext.create()
        // 设置重叠类型
        val mOverlapping = HashMap<Int, Boolean>()
        // Overlap protection is turned on for right-to-left scrolling and top-fixed barrages, and
        // scrolling barrages are limited to one line.
        mOverlapping[BaseDanmaku.TYPE_SCROLL_RL] = true
        mOverlapping[BaseDanmaku.TYPE_FIX_TOP] = true
        //设置最大行数
        val maxLinesSetting = HashMap<Int, Int>()
        maxLinesSetting[BaseDanmaku.TYPE_SCROLL_RL] = 1

        mDanmakuContext?.setDanmakuStyle(0)
                ?.setDuplicateMergingEnabled(false)  //是否启用合并重复弹幕
                ?.setOverlapping(mOverlapping)  // 设置防弹幕重叠，null为允许重叠
                ?.setMaximumLines(maxLinesSetting)
                ?.setScaleTextSize(1.0f)      // 设置文字大小
                ?.setScrollSpeedFactor(1.8f)//设置弹幕滚动速度系数
                ?.setDanmakuMargin(30)//两行弹幕之间的距离
                ?.setCacheStuffer(OppoColorTextCacheStuffer(), OppoDanmakuStufferProxy(context!!, mDanmakuView!!))


        mDanmakuView?.enableDanmakuDrawingCache(true)
        // The parser returns an empty collection, so the view starts with nothing and every
        // barrage comes from addDanmaku.
        mDanmakuView?.prepare(object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                return Danmakus()
            }
        }, mDanmakuContext)

        mDanmakuView?.setCallback(object : DrawHandler.Callback {
            override fun prepared() {
                // start then pause sets the timer going without letting it advance;
                // addBarrageNotify resumes playback when a barrage arrives.
                mDanmakuView?.start()
                //刚开始就暂停
                mDanmakuView?.pause()
            }

            override fun updateTimer(timer: DanmakuTimer?) {
                if (timer == null) return
                //大于设置的时间就暂停
                if (timer.currMillisecond > lastBarrageHideTime) {
                    try {
                        mDanmakuView?.pause()
                    } catch (e: Exception) {
                        MLog.error(TAG, "updateTimer mDanmakuView.pause:$e")
                    }

                }
            }

            override fun danmakuShown(danmaku: BaseDanmaku?) {
            }

            override fun drawingFinished() {
            }

        })

        // A 7200 ms duration with factor 1.8, used in addBarrageNotify only when the context's
        // factory gives no scroll duration.
        baseDuration = Duration(7200L)
        baseDuration?.setFactor(1.8f)
    }


    //添加弹幕
    @BusEvent
    fun addBarrageNotify(event: Oppo_DanMu_EventArgs) {
        MLog.info(TAG, "addBarrageNotify event:$event")
        // Any exception while building or adding the barrage is caught and logged, so a bad event
        // does not escape the bus callback.
        try {
            val danmaku = ColorDanmaku()
            // 设置昵称
            danmaku.name = event.nick
            //设置昵称颜色
            danmaku.nameColor = event.nickColor
            // 设置等级
            danmaku.level = event.level
            //设置等级图标颜色
            danmaku.levelColor = event.levelColor
            // 设置弹幕文字
            danmaku.text = event.content
            // 设置弹幕颜色
            danmaku.messageColor = event.contentColor
            // 设置弹幕背景颜色
            danmaku.background = event.contentBackColor
            // 弹幕间距
            danmaku.padding = 5
            //priority 0 最低优先级
            danmaku.priority = 0
            //同步弹幕时间
            danmaku.setTime(mDanmakuView?.let { it.currentTime + 200 } ?: 0L)
            //高优先级
            danmaku.priority = 1
            //重置上屏时间（时间可能是根据上条弹幕消失时间设置的）
            danmaku.setTime(
                    (Math.max(mDanmakuView?.let { it.currentTime + 200 } ?: 0L, lastBarrageHideTime - 5000))
            )
            danmaku.isLive = false
            danmaku.duration = mDanmakuContext?.mDanmakuFactory?.MAX_Duration_Scroll_Danmaku ?: baseDuration
            mDanmakuView?.addDanmaku(danmaku)
            // The start time is the later of now plus 200 ms and 5000 ms before the previous hide
            // time, so barrages queue behind one another. With currentTime 10000 and
            // lastBarrageHideTime 20000, the barrage starts at max(10200, 15000) = 15000, and
            // lastBarrageHideTime becomes max(15000 + 7500, 20000) = 22500.
            lastBarrageHideTime = Math.max((danmaku.getTime() + 7500), lastBarrageHideTime)
            //如果停止弹幕滚动，则恢复
            if (mDanmakuView?.isPaused == true) {
                mDanmakuView?.resume()
            }
        } catch (e: Exception) {
            MLog.error(TAG, "addBarrageNotify $e")
        }

    }


    /**
     * Returns defaultColor for an empty string or for a string Color.parseColor rejects, and logs
     * the parse error; otherwise it returns the parsed ARGB value.
     */
    private fun getColorByStr(colorStr: String, @ColorInt defaultColor: Int): Int {
        var color = defaultColor
        if (colorStr.length > 0) {
            try {
                color = Color.parseColor(colorStr)
            } catch (e: Exception) {
                MLog.error(TAG, "getColorValue error: ", e)
            }

        }
        return color
    }
}
