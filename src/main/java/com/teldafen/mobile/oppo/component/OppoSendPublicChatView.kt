/*
 * Reuses SendPublicChatView with only its resources changed: its own root layout, plus the
 * send-button drawables shown when sending is allowed and when it is not.
 */
package com.teldafen.mobile.oppo.component

import android.content.Context
import android.util.AttributeSet
import com.teldafen.mobile.oppo.R
import com.yy.mobile.ui.publicchat.uiv2.SendPublicChatView

class OppoSendPublicChatView : SendPublicChatView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getRootLayoutResId() : Int {
        return R.layout.op_layout_send_public_chat
    }

    override fun getCanSendResId() : Int {
        return R.drawable.ic_quickly_send_on
    }

    override fun getCanNotSendResId() : Int {
        return R.drawable.ic_quickly_send_off
    }
}
