package com.teldafen.mobile.oppo.privilege.info

/**
 * 获取当前用户弹幕权益结构体
 */
data class UserPrivilegeInfo(
        val nickNameRed: Boolean?,  // 用户名称红色
        val canEntranceNotify: Boolean?, // 是否可以进场公告控制
        val canColorBarrage: Boolean?, // 是否可以使用彩色弹幕
        val level: Int? // 当前等级
)
