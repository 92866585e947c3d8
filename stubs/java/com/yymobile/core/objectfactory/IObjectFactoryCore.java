// Stand-in for the host app's object factory core: where the host takes its medal parts from.
package com.yymobile.core.objectfactory;

import com.yymobile.core.IBaseCore;
import com.yymobile.core.medal.MedalCenter;
import com.yymobile.core.medal.MedalXmlConstructor;
import com.yymobile.core.medal.MedalXmlParser;

public interface IObjectFactoryCore extends IBaseCore {
    MedalXmlConstructor getMedalXmlConstructor();

    MedalCenter getMedalCenter();

    MedalXmlParser getMedalXmlparser();
}
