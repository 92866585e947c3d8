// Stand-in for the host app's chat medal entry.
package com.yymobile.core.medal;

public abstract class MedalBaseEntry {
    public int priority;
    public int subProiorty;
    public String note;
    protected int parserType;

    public abstract boolean canUse();

    public abstract boolean isTail();

    public int getParserType() {
        return parserType;
    }

    public void setParserType(int type) {
        parserType = type;
    }
}
