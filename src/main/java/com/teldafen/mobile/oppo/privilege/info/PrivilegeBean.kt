/*
 * Mutable record of one privilege with its grade, text and reachImg or unreachImg strings; every
 * property has a default, so it builds with no arguments.
 */
package com.teldafen.mobile.oppo.privilege.info

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class PrivilegeBean(
        var id: Int = 0,
        var name: String? = null,
        var grade: Int = 0,
        var title: String? = null,
        var desc: String? = null,
        var reachImg: String? = null,
        var unreachImg: String? = null,
        var createTime: Int = 0,
        var updateTime: Int = 0
)
