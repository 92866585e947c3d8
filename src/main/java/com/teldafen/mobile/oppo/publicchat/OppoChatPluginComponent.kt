package com.teldafen.mobile.oppo.publicchat

import com.yy.mobile.ui.chatemotion.ChatPluginComponent

/**
 * The chat plug-in panel of OppoChatEmotionComponent; it keeps the host's panel as it is.
 */
class OppoChatPluginComponent : ChatPluginComponent()
