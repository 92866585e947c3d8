package com.teldafen.mobile.oppo.core.popularity

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.v4.app.Fragment
import com.yy.ent.mobile.oppo.popularity.domain.proto.nano.OppoPopularity
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The current channel's popularity, asked through the ent core like OppoLiveRankModel asks for the rank, and
 * pushed by the server. One model per owner, kept until the owner is destroyed.
 */
class OppoPopularityModel : ViewModel() {

    val popularityBroadcast = MutableLiveData<Int>()
    private var queryDisposable: Disposable? = null
    private var notifyDisposable: Disposable? = null

    companion object {
        const val TAG = "OppoPopularityModel"

        fun get(owner: Fragment): OppoPopularityModel {
            return ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(OppoPopularityModel::class.java)
        }
    }

    /**
     * Listens for the server's popularity pushes of the current channel.
     */
    fun start() {
        notifyDisposable?.dispose()
        notifyDisposable = ICoreManagerBase.getEntCore().registerBroadcast(OppoPopularity.PopularityBroadcast::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.topSid == ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid }
            .subscribe({ popularityBroadcast.value = it.popularity }, { MLog.error(TAG, "popularity notify error==" + it.message) })
    }

    /**
     * Asks the current channel's popularity; a query still running is cancelled first.
     */
    fun startQuery() {
        cancelQuery()
        val req = OppoPopularity.PopularityReq().apply {
            topSid = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid
        }
        queryDisposable = ICoreManagerBase.getEntCore().sendAsSingle(OppoPopularity.PopularityResp::class.java, req)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ popularityBroadcast.value = it.popularity }, { MLog.debug(TAG, "popularity query error==" + it.message) })
    }

    fun cancelQuery() {
        queryDisposable?.dispose()
        queryDisposable = null
    }

    override fun onCleared() {
        cancelQuery()
        notifyDisposable?.dispose()
    }
}
