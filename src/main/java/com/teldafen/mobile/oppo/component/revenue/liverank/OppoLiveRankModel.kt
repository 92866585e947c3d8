/*
 * Wraps two rank calls on the ent core: a one-shot request for an anchor's rank number and a
 * subscription to rank-up broadcasts. Both are delivered on the Android main thread, with debug
 * logging of results and errors.
 */
package com.teldafen.mobile.oppo.component.revenue.liverank

import com.yy.ent.mobile.oppo.rank.domain.proto.nano.OppoRank
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class OppoLiveRankModel {


    companion object {
        const val TAG = "OppoLiveRankModel"
    }


    /**
     * Sends AnchorRankNumReq with aid set to anchorId. doOnError only logs, so errors still reach
     * the subscriber.
     */
    fun getAnchorRankNum(anchorId: Long): Single<OppoRank.AnchorRankNumResp> {
        return ICoreManagerBase.getEntCore().sendAsSingle(
            OppoRank.AnchorRankNumResp::class.java,
            OppoRank.AnchorRankNumReq().apply {
                aid = anchorId
                MLog.debug(TAG, "achorid===" + aid)
            }).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
            MLog.debug(TAG, "getAnchorRankNum  rsp==" + it)
        }.doOnError {
            MLog.debug(TAG, "getAnchorRankNum  error==" + it.message)

        }
    }


    fun registerRankNumNotify(): Flowable<OppoRank.UpRankBroadcast> {
        // As in getAnchorRankNum, errors are logged and still passed downstream.
        return ICoreManagerBase.getEntCore().registerBroadcast<OppoRank.UpRankBroadcast>(OppoRank.UpRankBroadcast::class.java)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                MLog.debug(TAG, "registerRankNumNotify===" + it)
            }.doOnError {
                MLog.debug(TAG, "registerRankNumNotify  error==" + it.message)

            }
    }

}
