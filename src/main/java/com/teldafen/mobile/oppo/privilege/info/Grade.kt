/*
 * Mutable record of one grade with minEXP and maxEXP bounds plus text fields; equals and copy
 * cover all nine properties.
 */
package com.teldafen.mobile.oppo.privilege.info

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class Grade(
        var id: Int = 0,
        var grade: Int = 0,
        var minEXP: Int = 0,
        var maxEXP: Int = 0,
        var name: String? = null,
        var title: String? = null,
        var background: String? = null,
        var createTime: Int = 0,
        var updateTime: Int = 0
)
