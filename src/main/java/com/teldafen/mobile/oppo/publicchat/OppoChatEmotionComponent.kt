/*
 * Extends the shared chat input component with a toggle between normal chat and colored barrage
 * mode. onCreateView wires the input, send and toggle views, and both click handlers share
 * isNormalChat. The send handler routes to the base onSendButtonClick or to sendBarrage, which
 * posts an Oppo_DanMu_EventArgs on RxBus. Once the view exists, onViewCreated pulls a remote
 * DanmuSwitchData config for logged-in users to reveal the toggle, and onDestroy disposes that
 * subscription. A send feedback with reason code 10 shows a bind-phone dialog instead of the base
 * handling.
 */
package com.teldafen.mobile.oppo.publicchat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.duowan.mobile.entlive.events.IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs
import com.example.configcenter.Publess
import com.teldafen.mobile.oppo.R
import com.teldafen.mobile.oppo.barrage.config.DanmuSwitchData
import com.teldafen.mobile.oppo.privilege.events.Oppo_DanMu_EventArgs
import com.teldafen.mobile.oppo.privilege.view.ColorfulBarrageLayout
import com.yy.mobile.RxBus
import com.yy.mobile.android.arouter.facade.annotation.Autowired
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ui.chatemotion.ChatEmotionComponent
import com.yy.mobile.ui.dialog.IUnionDialogCore
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import io.reactivex.disposables.Disposable

class OppoChatEmotionComponent : ChatEmotionComponent() {

    /**
     * Both flags are injected by the router and read only in onCreateView, so they must be set
     * before the view is created.
     */
    @Autowired(desc = "true 展示yy表情按钮", name = "showBtnEmotion")
    var showBtnEmotion: Boolean = true

    @Autowired(desc = "true 展示yy热词", name = "showHotWords")
    var showHotWords: Boolean = true

    /**
     * When true, the send button goes through the normal chat path; each toggle click inverts it.
     */
    private var isNormalChat = true // 默认普通聊天

    private var colorfulBarrageLayout: ColorfulBarrageLayout? = null

    /**
     * Holds the config subscription so a repeat pull can dispose the old one first.
     */
    private var mDisposable: Disposable? = null

    private var ivBulletSwitch: ImageView? = null

    override fun onCreateChatPluginComponent(): OppoChatPluginComponent {
        return OppoChatPluginComponent()
    }

    override fun getLayoutResId(): Int {
        return R.layout.op_fragment_chat_emotion_component
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (!showHotWords) {
            hotWordsSummaryContainer?.visibility = View.GONE
            rlHotWordsSummaryContainerRoot?.visibility = View.GONE
        }
        if (!showBtnEmotion) {
            btnEmotion?.visibility = View.GONE
            btnEmotion = null
        }
        colorfulBarrageLayout = view?.findViewById(R.id.colorfulBarrageLayout)
        ivBulletSwitch = view?.findViewById(R.id.iv_bullet_switch)
        val ivSend = view?.findViewById<ImageView>(R.id.iv_send)
        // Stops parent views from intercepting the gesture while the user touches the input.
        // Returning false leaves the EditText's own touch handling in place.
        editInputContent.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        editInputContent.setOnSendEnableListener { enable ->
            ivSend?.isEnabled = enable
        }
        // The handler branches on the current mode and only flips it at the end. So the first
        // click, from normal chat, shows the barrage layout and the "on" icon. Each switch also
        // clears any typed text.
        ivBulletSwitch?.setOnClickListener {
            editInputContent.setText("")
            if (isNormalChat) {
                colorfulBarrageLayout?.visibility = View.VISIBLE
                getView()!!.findViewById<ImageView>(R.id.iv_bullet_switch).setImageResource(R.drawable.ic_bullet_screen_on)
                editInputContent.setHint(R.string.op_chat_input_bullet_hint)
            } else {
                colorfulBarrageLayout?.visibility = View.GONE
                getView()!!.findViewById<ImageView>(R.id.iv_bullet_switch).setImageResource(R.drawable.ic_bullet_screen_off)
                editInputContent.setHint(R.string.op_chat_input_normal_hint)
            }
            isNormalChat = !isNormalChat
        }
        ivSend?.setOnClickListener {
            if (isNormalChat) {
                onSendButtonClick()
            } else {
                sendBarrage()
            }
        }
        return view
    }

    override fun onCurrentChatSendMessageFeedbackTips(busEventArgs: IChannelLinkClient_onCurrentChatSendMessageFeedbackTips_EventArgs) {
        // 10：账号未绑定手机号码
        if (busEventArgs.et.reason == 10) {
            // Both are null when the fragment is not attached, so a toast replaces the dialog.
            val fm = fragmentManager
            val ctx = context
            if (fm == null || ctx == null) {
                SingleToastUtil.showToast("亲，实名认证后才可以发言哦")
                return
            }
            ICoreManagerBase.getCore(IUnionDialogCore::class.java).showOkCancelDialog(fm, "", "当前账号未绑定手机号码，无法发言", "马上绑定", "稍后再说", object : OkCancelDialogListener {
                override fun onOk() {
                    NavigationUtils.toBindPhone(ctx)
                }

                override fun onCancel() {
                }
            })
        } else {
            super.onCurrentChatSendMessageFeedbackTips(busEventArgs)
        }
    }

    private fun sendBarrage() {
        val inputMsg = editInputContent.text.toString()
        // The toast reports the level currently selected in the colorful barrage layout together
        // with the typed text.
        val s = "发送彩色弹幕，弹幕等级${colorfulBarrageLayout?.getBarrageLevel()},内容:$inputMsg"
        SingleToastUtil.showToast(s)
        val text = "这里有最多二十个汉字数一数看看啊不信的话"
        val name = "我是名字"
        val nameColor = Color.parseColor("#FFD557")
        val level = 28
        val levelColor = Color.parseColor("#FED576")
        val content = inputMsg
        val contentColor = 0xffff0000.toInt()
        val background = 0xff00ffff.toInt()
        // Only the content field comes from the input box; subscribers on RxBus receive the whole
        // event.
        val event = Oppo_DanMu_EventArgs(name, nameColor, level, levelColor, content, contentColor, background)
        RxBus.getDefault().post(event)
    }

    /**
     * 根据云控开关，显示、隐藏 “ 发弹幕 ” 按钮。
     */
    private fun handleBulletSwitchVisibility() {
        // Disposing first keeps at most one pending pull. The toggle is only made visible here,
        // when the config's isOpen is true.
        if (LoginUtil.isLogined()) {
            RxUtils.dispose(mDisposable)
            mDisposable = Publess.of(DanmuSwitchData::class.java)
                    .pull()
                    .subscribe({ configData ->
                        val isShowBulletSwitch = configData.isOpen
                        MLog.info(TAG, "isShowBulletSwitch=$isShowBulletSwitch")
                        if (isShowBulletSwitch) {
                            ivBulletSwitch?.visibility = View.VISIBLE
                        }
                    }, RxUtils.errorConsumer(TAG, "get publess value error,see error below."))
        } else {
            // Logged-out users never see the barrage toggle.
            ivBulletSwitch?.visibility = View.GONE
        }
        // 使用假数据
        colorfulBarrageLayout?.setCurLevel(23)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that ivBulletSwitch and colorfulBarrageLayout, found in
        // onCreateView, already exist.
        handleBulletSwitchVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a still-pending config pull so its callback does not touch views after
        // destruction.
        RxUtils.dispose(mDisposable)
    }

    companion object {
        const val TAG = "OppoChatEmotionComponent"
    }
}
