package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.DartsFactory;

/**
 * The pk module's factory: this plug-in has no @DartsRegister class in that module, so it registers nothing.
 */
public final class oppopk$$$DartsFactory$$$proxy implements DartsFactory {
    @Override
    public void registerAll() {
    }
}
