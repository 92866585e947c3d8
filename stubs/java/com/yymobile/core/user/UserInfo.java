// Stand-in for the host app's user info.
package com.yymobile.core.user;

public class UserInfo {
    public String openId;
    public String nickName;

    public UserInfo(String openId, String nickName) {
        this.openId = openId;
        this.nickName = nickName;
    }
}
