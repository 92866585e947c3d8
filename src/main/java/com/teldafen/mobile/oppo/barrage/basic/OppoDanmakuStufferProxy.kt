/*
 * Hooks into the danmaku cache lifecycle. Before a ColorDanmaku is drawn, it decodes the level
 * icon into tempLevelBitmap and invalidates that item so the view redraws it with the icon. On
 * release, it drops the item's cache and its bitmaps.
 */
package com.teldafen.mobile.oppo.barrage.basic

import android.content.Context
import android.graphics.BitmapFactory

import com.teldafen.mobile.oppo.R

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.ui.widget.DanmakuView

class OppoDanmakuStufferProxy(
    val context: Context,
    var mDanmakuView: DanmakuView) : BaseCacheStuffer.Proxy() {
    override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {
        if(danmaku is ColorDanmaku){
            // A fresh bitmap is decoded on every prepareDrawing call for a ColorDanmaku.
            danmaku.tempLevelBitmap = BitmapFactory.decodeResource(context.resources,
               R.drawable.icon_level_20)

            mDanmakuView.invalidateDanmaku(danmaku, false)
        }
    }

    override fun releaseResource(danmaku: BaseDanmaku) {
        danmaku.cache = null

        if(danmaku is ColorDanmaku){
            danmaku.setTempBitmap(null)
            danmaku.tempLevelBitmap = null
        }
    }
}
