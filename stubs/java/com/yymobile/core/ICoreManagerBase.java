// Stand-in for the host app's core registry: the host's cores are the stand-in room's, plus the dialog core and
// the ent core, connected to the stand-in server.
package com.yymobile.core;

import com.yy.mobile.ui.dialog.IUnionDialogCore;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.ent.EntCore;
import com.yymobile.core.user.IUserCore;

import standin.OppoServer;

public final class ICoreManagerBase {
    private static final EntCore ENT_CORE = new EntCore();
    private static final IUnionDialogCore DIALOG_CORE = new IUnionDialogCore.Impl();

    static {
        OppoServer.install(ENT_CORE);
    }

    public static <T> T getCore(Class<T> core) {
        if (core == IUnionDialogCore.class) {
            return core.cast(DIALOG_CORE);
        }
        return core.isInstance(StandInRoom.INSTANCE) ? core.cast(StandInRoom.INSTANCE) : null;
    }

    public static EntCore getEntCore() {
        return ENT_CORE;
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return StandInRoom.INSTANCE;
    }

    public static IUserCore getUserCore() {
        return StandInRoom.INSTANCE;
    }
}
