// Stand-in for the host app's rich-top core: the contribution rank and the gift rank of the room.
package com.yymobile.core.richtop;

import com.yymobile.core.IBaseCore;

import java.util.List;

public interface IRichTopCore extends IBaseCore {
    List<RichTopInfo> getRichTopInfoList();

    List<RichTopInfo> getRichTopGiftInfoList();
}
