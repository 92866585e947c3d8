// Stand-in for the host app's medal config.
package com.yymobile.core.medal;

public class MedalConfig {
    public enum MedalType {
        oppo_privilege
    }
}
