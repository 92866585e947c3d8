/*
 * Declares the user privilege service: cached privilege info, a stream that replays its latest
 * value, a request that reports the user's privilege for the current channel, and sending a Danmu
 * message.
 */
package com.teldafen.mobile.oppo.privilege

import com.teldafen.mobile.oppo.privilege.info.UserPrivilegeInfo
import com.yy.ent.mobile.oppo.danmu.domain.pb.nano.Danmu
import com.yymobile.core.IBaseCore

import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

interface IUserPrivilegeCore : IBaseCore{

    fun getUserPrivilegeInfo(): UserPrivilegeInfo?


    fun subscribeUserPrivilegeInfo(): BehaviorSubject<UserPrivilegeInfo>

    fun requestUserPrivilege()

    fun  sendBarrage(color:String,message:String,f:(Boolean,String) ->Unit): Flowable<Danmu.SendDanmuResp>

}
