package com.teldafen.mobile.oppo.api

/**
 * The partner app's user-privilege action, reached through ApiBridge once ActionRegister has registered it.
 * queryUserInfo answers with JSON of the UserPrivilegeBean shape.
 */
interface YY2OPUserPrivilegeAction {
    fun queryUserInfo(callback: IUserPrivilegeCallback)

    fun requestUserPrivilege(params: Map<String, String>, callback: IUserPrivilegeCallback)
}
