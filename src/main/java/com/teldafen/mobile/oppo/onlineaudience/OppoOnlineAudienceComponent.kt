package com.teldafen.mobile.oppo.onlineaudience

import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component

/**
 * The template's online audience list; the audience room shows nothing there.
 */
class OppoOnlineAudienceComponent : Component<MvpPresenter<MvpView>, MvpView>()
