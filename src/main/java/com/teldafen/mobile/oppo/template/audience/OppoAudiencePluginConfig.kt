package com.teldafen.mobile.oppo.template.audience

/**
 * The plug-in's values for the audience template's @Autowired fields: the room's own chat input shows neither
 * the host's emotion button nor its hot words.
 */
class OppoAudiencePluginConfig {
    var showBtnEmotion: Boolean = false
    var showHotWords: Boolean = false
}
