// Stand-in for the host app's user core.
package com.yymobile.core.user;

import com.yymobile.core.IBaseCore;

public interface IUserCore extends IBaseCore {
    UserInfo getCacheLoginUserInfo();
}
