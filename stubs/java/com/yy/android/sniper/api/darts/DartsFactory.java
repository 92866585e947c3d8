// Stand-in for the host framework's Darts factory type: a generated proxy registers its @DartsRegister classes.
package com.yy.android.sniper.api.darts;

public interface DartsFactory {
    void registerAll();
}
