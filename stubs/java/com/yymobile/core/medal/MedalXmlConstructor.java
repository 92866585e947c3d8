// Stand-in for the host app's medal XML constructor; the host takes it from the current object factory.
package com.yymobile.core.medal;

import com.yymobile.core.objectfactory.ObjectFactoryImpl;

public class MedalXmlConstructor {
    public static MedalXmlConstructor getInstance() {
        return ObjectFactoryImpl.current().getMedalXmlConstructor();
    }
}
