/*
 * Shows a stream of styled scrolling barrages over a background image, with buttons to add, pause
 * and resume them. onCreate finds the views, wires the buttons and starts an async Glide load that
 * sets the layout background when it arrives, then calls initDanmaku. initDanmaku configures the
 * DanmakuContext, prepares the view with an empty parser, and leaves playback started but paused.
 * The field lastBarrageHideTime links the two sides: addDanmaku pushes it forward and resumes the
 * view, and updateTimer pauses the view once playback passes it. As a result, the timeline only
 * advances while a barrage is still on screen.
 */
package com.teldafen.mobile.oppo.barrage

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.teldafen.mobile.oppo.R
import com.teldafen.mobile.oppo.barrage.basic.ColorDanmaku
import com.teldafen.mobile.oppo.barrage.basic.ColorTextCacheStuffer
import com.teldafen.mobile.oppo.barrage.basic.OppoDanmakuStufferProxy
import com.teldafen.mobile.oppo.barrage.basic.OppoLevelUtil

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.Duration
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.IDisplayer
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

import com.yy.mobile.util.log.MLog

class BarrageDemoActcivty : Activity() {

    val TAG = "BarrageDemoActcivty"
    @JvmField
    var mDanmakuView: DanmakuView? = null
    private var mAddBarrage: Button? = null
    private var mPauseBarrage: Button? = null
    private var mResumeBarrage: Button? = null
    private var mDanmakuContext: DanmakuContext? = null
    @JvmField
    var lastBarrageHideTime: Long = 0
    private var baseDuration: Duration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oppo_demo_activity)
        mDanmakuView = findViewById<DanmakuView>(R.id.danmaku_view)
        mAddBarrage = findViewById<Button>(R.id.add_barrage)
        mPauseBarrage = findViewById<Button>(R.id.pause_barrage)
        mResumeBarrage = findViewById<Button>(R.id.resume_barrage)
        mAddBarrage?.setOnClickListener(View.OnClickListener {
            // The range 0..200 is inclusive, so one click queues 201 barrages.
            for (i in 0..200) {
                addDanmaku(false)
            }
        })
        mPauseBarrage?.setOnClickListener(View.OnClickListener {
            mDanmakuView?.pause()
        })
        mResumeBarrage?.setOnClickListener(View.OnClickListener {
            mDanmakuView?.resume()
        })

        Glide.with(this).load("http://e.hiphotos.baidu.com/image/pic/item/10dfa9ec8a1363279e1ed28c9b8fa0ec09fac79a.jpg").into(object : SimpleTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val linear = findViewById<LinearLayout>(R.id.ll)
                linear.setBackground(resource);
            }

        })
        initDanmaku()
    }

    private fun initDanmaku() {
        // Without the view, the context and the fallback duration are never set either.
        if (mDanmakuView == null) {
            return
        }
        mDanmakuContext = DanmakuContext.create()
        // Overlap prevention covers right-to-left scrolling and fixed-top barrages, and scrolling
        // ones are capped at one line. All scrolling barrages therefore share one track.
        val mOverlapping = HashMap<Int, Boolean>()
        mOverlapping[BaseDanmaku.TYPE_SCROLL_RL] = true
        mOverlapping[BaseDanmaku.TYPE_FIX_TOP] = true
        val maxLinesSetting = HashMap<Int, Int>()
        maxLinesSetting[BaseDanmaku.TYPE_SCROLL_RL] = 1
        // Sets no stroke or shadow style, turns off duplicate merging, keeps text at scale 1.0 and
        // speeds scrolling by 1.8. ColorTextCacheStuffer draws the barrages, with the proxy built
        // from this activity and view.
        mDanmakuContext?.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_NONE, FloatArray(0))?.setDuplicateMergingEnabled(false)
                ?.preventOverlapping(mOverlapping)?.setMaximumLines(maxLinesSetting)
                ?.setScaleTextSize(1.0f)?.setScrollSpeedFactor(1.8f)?.setCacheStuffer(ColorTextCacheStuffer(), OppoDanmakuStufferProxy(this@BarrageDemoActcivty, mDanmakuView!!))
        if (mDanmakuView != null) {
            mDanmakuView?.showFPS(true)
            mDanmakuView?.enableDanmakuDrawingCache(true)
            // The parser returns an empty collection, so every barrage comes from addDanmaku.
            mDanmakuView?.prepare(object : BaseDanmakuParser() {
                override fun parse(): IDanmakus {
                    return Danmakus()
                }
            }, mDanmakuContext)
            mDanmakuView?.setCallback(object : DrawHandler.Callback {
                override fun drawingFinished() {}
                override fun danmakuShown(danmaku: BaseDanmaku?) {}
                override fun prepared() {
                    MLog.debug(TAG, "prepared")
                    // Starting and then pausing at once leaves the timeline ready but frozen until
                    // addDanmaku resumes it.
                    mDanmakuView?.start()
                    mDanmakuView?.pause()
                }

                override fun updateTimer(timer: DanmakuTimer?) {
                    // pause once all added barrages have scrolled off
                    timer?.let {
                        // For example, if the last hide time is 12700, a timer at 12701 pauses the
                        // view. While the field is still 0, any positive time pauses it.
                        if (it.currMillisecond > lastBarrageHideTime) {
                            mDanmakuView?.pause()
                        }
                    }
                }
            })
        }
        // This 7200 ms duration with factor 1.8 is only a fallback, used when the context's
        // factory gives no scroll duration.
        baseDuration = Duration(7200L)
        baseDuration?.setFactor(1.8f)
    }

    private fun addDanmaku(islive: Boolean) {
        val danmaku = ColorDanmaku()
        // The danmaku is built before this check and is dropped if the view is gone.
        if (mDanmakuView == null) {
            return
        }
        danmaku.text = "这里有最多二十个汉字数一数看看啊不信的话"

        danmaku.setName("我是名字")
        danmaku.setNameColor(Color.parseColor("#FFD557"))

        danmaku.setBackground(0x66000000)

        danmaku.setLevel(28)
        danmaku.setLevelColor(Color.parseColor("#FED576"))

        danmaku.setHeaderUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573549947607&di=ebd6dae5130b45a2d94367d25b596e04&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201708%2F10%2F20170810230620_rjLf8.jpeg")
        danmaku.padding = 5
        danmaku.priority = 1 // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = islive
        // Example with currentTime fixed at 10000 during a 201-item burst. The first barrage
        // starts at max(10200, -5000) = 10200 and sets the hide time to 17700. The second starts
        // at max(10200, 12700) = 12700, and the third at 15200. Successive barrages therefore land
        // 2500 ms apart.
        danmaku.time = Math.max(if (null != mDanmakuView) mDanmakuView?.currentTime!! + 200 else 0L, lastBarrageHideTime - 5000)

        // The factory's maximum scroll duration is used when present; otherwise baseDuration is
        // used.
        val duration = mDanmakuContext?.mDanmakuFactory?.MAX_Duration_Scroll_Danmaku ?: baseDuration
        danmaku.duration = duration
        danmaku.setTempLevelBitmap(OppoLevelUtil.getUpgradeLevelBitmap(this, 3, Color.RED))
        mDanmakuView?.addDanmaku(danmaku)
        // Each barrage counts as hidden 7500 ms after it starts, and max keeps the hide time from
        // ever moving backwards.
        lastBarrageHideTime = Math.max(danmaku.time + 7500, lastBarrageHideTime)
        // Resumes so the new barrage plays; updateTimer pauses the view again once it has passed.
        if (mDanmakuView?.isPaused() == true) {
            mDanmakuView?.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDanmakuView?.release()
        // Clearing the field makes later safe calls on it, including those in the draw callbacks,
        // do nothing.
        mDanmakuView = null
    }
}
