/*
 * Styles each chat message TextView by overriding setMessageBg from ChatFragmentAdapter. It sets a
 * left margin and padding in dp, converted with the system display density, then picks a
 * background once the text has been laid out.
 */
package com.teldafen.mobile.oppo.publicchat

import android.content.Context
import android.content.res.Resources
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldafen.mobile.oppo.R
import com.yy.mobile.ui.basicvideomodel.ChatFragmentAdapter
import com.yy.mobile.ui.publicchat.EnterRuleNoticeMessage
import com.yymobile.core.channel.ChannelMessage

class OppoChatComponentAdapter(context: Context) : ChatFragmentAdapter(context) {

    /**
     * 设置消息控件的边距和背景
     *
     * @param msg 消息数据实体类
     * @param tv  消息控件
     */
    override fun setMessageBg(msg: ChannelMessage, tv: TextView) {
        // The cast requires the TextView's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        val params = tv.layoutParams as RelativeLayout.LayoutParams
        // For example, 16 dp at density 2.0 gives 32 px, and toInt truncates any fraction.
        params.leftMargin = (16 * Resources.getSystem().displayMetrics.density).toInt()
        tv.layoutParams = params
        tv.setPadding((10 * Resources.getSystem().displayMetrics.density).toInt(),
                (5 * Resources.getSystem().displayMetrics.density).toInt(),
                (10 * Resources.getSystem().displayMetrics.density).toInt(),
                (5 * Resources.getSystem().displayMetrics.density).toInt())
        // The background is posted to run after layout, because TextView.lineCount stays 0 until a
        // layout exists, so wrapped text would not be detected earlier.
        tv.post(object : Runnable {
            override fun run() {
                tv.setBackgroundResource(if (msg is EnterRuleNoticeMessage || tv.lineCount > 1) R.drawable.op_shape_notice_message_bg else R.drawable.op_shape_normal_message_bg)
            }
        })
    }
}
