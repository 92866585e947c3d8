/*
 * Gives the rich-top entry an empty FrameLayout to attach to, and detaches it when the view goes
 * away.
 */
package com.teldafen.mobile.oppo.component.revenue.livetemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.teldafen.mobile.oppo.component.revenue.richtop.OppoRichTopAccess
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.ui.richtop.RichTopAccess

/**
 * The revenue part of the live template: the rich-top rank entry.
 */
class OppoLiveComponent : Component<MvpPresenter<MvpView>, MvpView>() {
    /**
     * Lives only between onCreateView and onDestroyView.
     */
    private var richTopAccess: OppoRichTopAccess? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = FrameLayout(inflater.context)
        // The access is attached to the hosting activity and the fresh root, in LIVE mode.
        richTopAccess = OppoRichTopAccess(RichTopAccess.EnvType.LIVE).apply { attach(activity, root) }
        return root
    }

    override fun onDestroyView() {
        // Detaching comes before super so the entry is let go while the view still exists;
        // clearing the field lets a recreated view build a fresh access.
        richTopAccess?.detach()
        richTopAccess = null
        super.onDestroyView()
    }
}
