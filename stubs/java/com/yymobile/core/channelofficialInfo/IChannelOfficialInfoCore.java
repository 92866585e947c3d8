// Stand-in for the host app's official program info core.
package com.yymobile.core.channelofficialInfo;

import com.yymobile.core.IBaseCore;

public interface IChannelOfficialInfoCore extends IBaseCore {
    OfficialInfo getOfficialProgramInfo(long topSid);
}
