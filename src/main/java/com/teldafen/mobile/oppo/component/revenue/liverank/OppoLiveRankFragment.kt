/*
 * Shows a ranking page as a popup dialog that slides in from the right, with an embedded web view
 * fragment under two tabs. onCreate sets the dialog style. onViewCreated wires the tabs and the
 * back button, then calls addFragment. addFragment creates the web view fragment through the core
 * API bridge on first use; afterwards it only re-shows the fragment and loads a new URL. Tab
 * clicks go through refreshUrl, so switching tabs reloads the same fragment rather than replacing
 * it.
 */
package com.teldafen.mobile.oppo.component.revenue.liverank

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldafen.mobile.oppo.R
import com.yy.mobile.plugin.pluginunionlive.R as UnionLiveR
import com.yy.mobile.ui.BaseLinkFragment
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi
import kotlinx.android.synthetic.main.op_fragment_liverank.*

class OppoLiveRankFragment : PopupComponent() {
    // The single embedded web view fragment. It is null until addFragment first runs and is reused
    // for every later URL change.
    private var baseLinkFragment: BaseLinkFragment<*, *>? = null //WebViewFragment
    private var currentURl: String? = null

    companion object {
        const val TAG = "OppoLiveRankFragment"
        /**
         * Argument key written by instance and read back only for logging in onResume.
         */
        const val KEY_TYPE = "rank_type"
        const val RANK_ANCHOR_URL = ""
        const val RANK_GUARD_URL = ""

        fun instance(type: String): OppoLiveRankFragment {
            val fragment = OppoLiveRankFragment()
            val args = Bundle()
            args.putString(KEY_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.op_fragment_liverank, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, UnionLiveR.style.translucent_micgragment);

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The anchor tab starts selected to match the page that addFragment loads first.
        tab_anchor.isSelected = true
        tab_anchor.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so the page is not reloaded.
            if (tab_anchor.isSelected) return@setOnClickListener
            tab_anchor.isSelected = true
            tab_guard.isSelected = false
            tab_anchor.setTextColor(resources.getColor(R.color.op_live_rank_tab_select))
            tab_guard.setTextColor(resources.getColor(R.color.common_color_14))
            refreshUrl("http://www.baidu.com")

        }

        tab_guard.setOnClickListener {
            if (tab_guard.isSelected) return@setOnClickListener
            tab_guard.isSelected = true
            tab_anchor.isSelected = false
            tab_guard.setTextColor(resources.getColor(R.color.op_live_rank_tab_select))
            tab_anchor.setTextColor(resources.getColor(R.color.common_color_14))
            refreshUrl("http://www.live.example")
        }

        rich_back_nav.setOnClickListener {
            hide()
        }

        addFragment("http://www.baidu.com")
    }

    private fun addFragment(url: String?) {
        val fragmentTransaction = childFragmentManager.beginTransaction()

        if (baseLinkFragment == null) {
            baseLinkFragment = getBaseLinkFragment(url)
            // commitAllowingStateLoss does not throw if the host state was already saved, but the
            // added fragment may then be lost on restore.
            fragmentTransaction.add(R.id.layout_liverank_container, baseLinkFragment!! as Fragment)
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            // A detached fragment is reattached and a hidden one is shown. In every case the
            // transaction is committed and the new URL is loaded.
            baseLinkFragment?.let {
                if (it.isDetached)
                    fragmentTransaction.attach(it as Fragment)
                else if (it.isHidden)
                    fragmentTransaction.show(it as Fragment)

                fragmentTransaction.commitAllowingStateLoss()
                //切换URL
                refreshUrl(url)
            }
        }
    }

    private fun getBaseLinkFragment(url: String?): BaseLinkFragment<*, *> {
        // Requires WebViewFragmentApi to be registered with CoreApiManager and the created
        // fragment to implement IWebViewFragmentInterface; otherwise the !! or the cast throws.
        var fragment: BaseLinkFragment<*, *>? =
            CoreApiManager.getInstance().getApi(WebViewFragmentApi::class.java)!!
                .createWebViewFragment(url, true, null, false)
        (fragment as IWebViewFragmentInterface).setEnablePullRefresh(true)
        return fragment!!
    }

    private fun refreshUrl(url: String?) {
        // Null or empty URLs are ignored. If no fragment exists yet, or it lacks
        // IWebViewFragmentInterface, the change is only logged.
        if (TextUtils.isEmpty(url)) return
        val fragment = baseLinkFragment
        if (fragment is IWebViewFragmentInterface) {
            fragment.setUrl(url, true)
        } else {
            MLog.debug(TAG, "update url failed")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(UnionLiveR.style.DialogAnimationRightSlide300)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        MLog.debug(TAG, "OppoLiveRankFragment====resume====" + arguments?.get(KEY_TYPE))
    }
}
