package com.teldafen.mobile.oppo.privilege

import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component

/**
 * The template's user privilege part; the audience room shows nothing there, the privilege core does the work.
 */
class UserPrivilegeComponent : Component<MvpPresenter<MvpView>, MvpView>()
