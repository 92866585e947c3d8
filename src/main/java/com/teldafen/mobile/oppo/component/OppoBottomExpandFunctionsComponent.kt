/*
 * Inflates the bottom bar's layout as the component's view, with no presenter logic of its own.
 */
package com.teldafen.mobile.oppo.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldafen.mobile.oppo.R
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component

/**
 * The room's bottom bar, with the public chat input (OppoSendPublicChatView).
 */
class OppoBottomExpandFunctionsComponent : Component<MvpPresenter<MvpView>, MvpView>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves the inflated view unattached, so the caller that receives it adds
        // it to the container exactly once.
        return inflater.inflate(R.layout.op_component_bottom_expand_functions, container, false)
    }
}
