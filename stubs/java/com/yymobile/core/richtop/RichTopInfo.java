// Stand-in for the host app's rich-top rank entry.
package com.yymobile.core.richtop;

public class RichTopInfo {
    public String nick;
    public long contribution;

    public RichTopInfo(String nick, long contribution) {
        this.nick = nick;
        this.contribution = contribution;
    }
}
