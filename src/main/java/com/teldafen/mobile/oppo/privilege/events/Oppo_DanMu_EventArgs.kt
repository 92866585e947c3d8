/*
 * Immutable holder pairing nick, level and content with their color ints.
 */
package com.teldafen.mobile.oppo.privilege.events

data class Oppo_DanMu_EventArgs(val nick: String, val nickColor: Int, val level: Int, val levelColor: Int, val content: String, val contentColor: Int, val contentBackColor: Int)
