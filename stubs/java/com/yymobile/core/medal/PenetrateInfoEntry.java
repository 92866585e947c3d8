// Stand-in for the host app's medal info carried through a chat message.
package com.yymobile.core.medal;

import java.util.Map;

public class PenetrateInfoEntry {
    public Map<String, Object> values;
}
