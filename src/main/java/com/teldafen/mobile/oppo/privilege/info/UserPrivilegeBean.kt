/*
 * Response envelope with code and msg, plus data holding UserBean entries keyed by String and a
 * privilege list.
 */
package com.teldafen.mobile.oppo.privilege.info

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class UserPrivilegeBean {
    var code: Int = 0
    var msg: String? = null
    var data: DataBean? = null

    /**
     * data, exp and privilege are all nullable, so each needs a check before use.
     */
    @DontProguardClass
    class DataBean {
        var exp: Map<String, UserBean>? = null
        var privilege: List<PrivilegeBean>? = null
    }
}
