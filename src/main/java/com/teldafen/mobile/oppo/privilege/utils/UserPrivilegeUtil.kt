/*
 * Builds the common pieces of a privilege request: a base URL chosen by environment, a parameter
 * set carrying a random nonce and the current time, and a UserPrivilegeInfo built from a response
 * bean. getPrivilegeReqUrl and getReqParams do not depend on each other, so a caller combines
 * their results.
 */
package com.teldafen.mobile.oppo.privilege.utils

import com.teldafen.mobile.oppo.privilege.info.UserPrivilegeBean
import com.teldafen.mobile.oppo.privilege.info.UserPrivilegeInfo
import com.yy.mobile.http.DefaultRequestParam
import com.yy.mobile.http.RequestParam
import com.yymobile.core.EnvUriSetting

object UserPrivilegeUtil{
    private const val UserPrivilegeUrlTest = "http://live.test-browser.example"
    private const val UserPrivilegeProduct = "https://live-openapi.example"
    
    fun getPrivilegeReqUrl():String {
        // Only the Product setting gets the production base; every other setting gets the test
        // base.
        return if (EnvUriSetting.getUriSetting() == EnvUriSetting.Product) UserPrivilegeProduct else UserPrivilegeUrlTest
    }

    fun generateNonce(size : Int) : String{
        val nonceScope = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val scopeSize = nonceScope.length
        // Math.random() lies in [0, 1), so the index runs from 0 to 61 and each of the 62
        // characters is equally likely; a size of 0 gives an empty string.
        val nonceItem = { _: Int -> nonceScope[(Math.random() * scopeSize).toInt()] }
        return Array(size, nonceItem).joinToString("")
    }

    fun getReqParams(): RequestParam? {
        var params = DefaultRequestParam()
        params.put("systemId", "video")
        params.put("appId", "yy")
        params.put("requestId", "0")
        params.put("f","json")
        // Each request gets a fresh ten-character nonce, sent with the millisecond timestamp
        // below.
        params.put("nonce", generateNonce(10))
        params.put("timestamp", System.currentTimeMillis().toString())
        params.put("sign", "")
        return params
    }

    fun beanToInfo(bean: UserPrivilegeBean): UserPrivilegeInfo {
        var nickNameRed = true
        var canEntranceNotify = true
        var canColorBarrage = true
        var level = 35

        return UserPrivilegeInfo(nickNameRed = nickNameRed , canEntranceNotify = canEntranceNotify,
            canColorBarrage = canColorBarrage, level = level)
    }
}
