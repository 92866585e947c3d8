/*
 * Swaps in the OP medal types for this module by overriding the three medal factory methods, each
 * returning the OP type's newInstance() result. Everything else comes from ObjectFactoryImpl.
 * Callers reach this class through the IObjectFactoryCore registration, not by constructing it.
 */
package com.teldafen.mobile.oppo.component.revenue.objectfactory

import com.teldafen.mobile.oppo.publicchat.privilege.OPMedalCenter
import com.teldafen.mobile.oppo.publicchat.privilege.OPMedalXmlConstructor
import com.teldafen.mobile.oppo.publicchat.privilege.OPMedalXmlParser
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.util.log.MLog
import com.yymobile.core.medal.MedalCenter
import com.yymobile.core.medal.MedalXmlConstructor
import com.yymobile.core.medal.MedalXmlParser
import com.yymobile.core.objectfactory.IObjectFactoryCore
import com.yymobile.core.objectfactory.ObjectFactoryImpl

/**
 * Registered as the IObjectFactoryCore implementation, so callers get the OP medal constructor,
 * center and parser.
 */
@DartsRegister(dependent = IObjectFactoryCore::class)
class OppoObjectFactoryImpl : ObjectFactoryImpl() {
  override fun getMedalXmlConstructor(): MedalXmlConstructor {
    return OPMedalXmlConstructor.newInstance()
  }

  override fun getMedalCenter(): MedalCenter {
    return OPMedalCenter.newInstance()
  }

  override fun getMedalXmlparser(): MedalXmlParser {
    return OPMedalXmlParser.newInstance()
  }

  /**
   * Logs when the factory is constructed, which shows in the log that the OP registration, and not
   * the base factory, was used.
   */
  init {
    MLog.info("OppoObjectFactoryImpl", "init")
  }
}
