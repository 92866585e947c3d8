// Stand-in for the host app's object factory: the host's own medal parts; current() is the factory that
// DartsApi holds, else this one.
package com.yymobile.core.objectfactory;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yymobile.core.medal.MedalCenter;
import com.yymobile.core.medal.MedalXmlConstructor;
import com.yymobile.core.medal.MedalXmlParser;

public class ObjectFactoryImpl implements IObjectFactoryCore {
    public static IObjectFactoryCore current() {
        IObjectFactoryCore core = DartsApi.getDartsNullable(IObjectFactoryCore.class);
        return core != null ? core : new ObjectFactoryImpl();
    }

    @Override
    public MedalXmlConstructor getMedalXmlConstructor() {
        return new MedalXmlConstructor();
    }

    @Override
    public MedalCenter getMedalCenter() {
        return new MedalCenter();
    }

    @Override
    public MedalXmlParser getMedalXmlparser() {
        return new MedalXmlParser();
    }
}
