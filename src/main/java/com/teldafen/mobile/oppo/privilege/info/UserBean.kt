/*
 * Mutable user record holding grade, exp, dayEXP as a String and an optional current Grade.
 */
package com.teldafen.mobile.oppo.privilege.info

import com.yy.mobile.util.DontProguardClass

/**
 * A plain class, not a data class, so equality is by reference.
 */
@DontProguardClass
class UserBean(
        var grade: Int = 0,
        var exp: Int = 0,
        var dayEXP: String? = null,
        var createTime: Long = 0,
        var updateTime: Long = 0,
        var current: Grade? = null
)
