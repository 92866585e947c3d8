// Stand-in for the host app's login state, read from the stand-in room's user.
package com.yy.mobile.bizmodel.login;

import com.yymobile.core.StandInRoom;

public final class LoginUtil {
    public static boolean isLogined() {
        return StandInRoom.INSTANCE.user != null;
    }

    public static String getUnionOpenId() {
        return isLogined() ? StandInRoom.INSTANCE.user.openId : "";
    }
}
