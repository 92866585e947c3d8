package com.teldafen.mobile.oppo.component

import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component

/**
 * The template's interactive expand area; the audience room shows nothing there.
 */
class OppoInteractiveExpandComponent : Component<MvpPresenter<MvpView>, MvpView>()
