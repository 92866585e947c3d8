package com.teldafen.mobile.oppo.privatechat

import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component

/**
 * The template's private chat entry; the audience room shows nothing there.
 */
class OppoPrivateChatComponent : Component<MvpPresenter<MvpView>, MvpView>()
