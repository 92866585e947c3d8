package com.teldafen.mobile.oppo.api

/**
 * Answer of the partner app to a YY2OPUserPrivilegeAction call; data is the partner's JSON.
 */
interface IUserPrivilegeCallback {
    fun onSuccess(data: String?)

    fun onFail(error: String?)
}
