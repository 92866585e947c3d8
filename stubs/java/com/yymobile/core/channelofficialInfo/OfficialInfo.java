// Stand-in for the host app's official program info of a channel.
package com.yymobile.core.channelofficialInfo;

public class OfficialInfo {
    public String title;

    public OfficialInfo(String title) {
        this.title = title;
    }
}
