/*
 * Renders a privilege medal into a chat message. It first applies the entry's nickname colour to
 * the message. It then finds the entry's note text in the spannable and either covers it with a
 * user-level icon or deletes it, depending on isIcnShow.
 */
package com.teldafen.mobile.oppo.publicchat.privilege

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.teldafen.mobile.oppo.publicchat.privilege.widget.UserLevelMedal
import com.yy.mobile.ui.publicchat.model.medal.BasePublicChatMedalModel
import com.yy.mobile.ui.widget.CustomImageSpan
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.StringUtils
import com.yymobile.core.channel.ChannelMessage
import com.yymobile.core.medal.MedalBaseEntry

class OPPrivilegeModel : BasePublicChatMedalModel() {

    companion object {
        const val TAG = "OPPrivilegeModel"
    }

    private val margin =  ScreenUtil.getInstance().dip2px(2)

    @SuppressLint("WrongConstant")
    override fun getSpannable(
        message: ChannelMessage?,
        spannable: Spannable?,
        entity: MedalBaseEntry?
    ): Spannable {
        checkIconVisible(message)
        // These casts throw if the entry is not an OPPrivilegeEntry or the text is not a
        // SpannableStringBuilder; the builder is changed in place and returned.
        val entry = entity as OPPrivilegeEntry
        val str = spannable as SpannableStringBuilder
        message?.nickNameColor = entry.nickColor
        //为用户等级添加图标
        val s = str.toString()
        // Only the first occurrence of the note is handled; when it is absent indexOf gives -1 and
        // only the nickname colour is changed.
        var noteStart = s.indexOf(entry.note as String)
        val noteEnd = noteStart + entry.note.length
        if (noteStart > -1) {
            if (isIcnShow) {
                val level: Int = StringUtils.safeParseInt(entry.userLevel)
                val um: UserLevelMedal = UserLevelMedal(mContext)
                val userLevelDrawable: Drawable? = um.getMedalDrawable(1, level)
                if (userLevelDrawable != null) {
                    // The icon is sized to 41 by 16 dp converted to pixels, with margin of 2 dp on
                    // each side of the span.
                    userLevelDrawable.setBounds(
                        0,
                        0,
                        ResolutionUtils.convertDpToPixel(41f, mContext).toInt(),
                        ResolutionUtils.convertDpToPixel(16f, mContext).toInt()
                    )
                }
                str.setSpan(
                    CustomImageSpan(
                        userLevelDrawable,
                        2,
                        margin,
                        margin
                    ),
                    noteStart,
                    noteEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                //不显示则移除图片
                str.replace(noteStart, noteEnd, "")
            }

        }
        return str


    }
}
