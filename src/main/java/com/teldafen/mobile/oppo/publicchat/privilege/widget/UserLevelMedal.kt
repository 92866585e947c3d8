package com.teldafen.mobile.oppo.publicchat.privilege.widget

import android.content.Context
import android.graphics.drawable.Drawable
import com.teldafen.mobile.oppo.barrage.basic.OppoLevelUtil

/**
 * The user-level medal shown in chat: OppoLevelUtil's level badge, or null for no level.
 */
class UserLevelMedal(private val context: Context) {
    fun getMedalDrawable(type: Int, level: Int): Drawable? {
        return OppoLevelUtil.getDrawable(context, level)
    }
}
