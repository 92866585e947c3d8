/*
 * Registers the privilege core and object factory implementations with DartsApi, each under its
 * interface, when registerAll is called.
 */
package com.yy.android.sniper.apt.darts;

import com.teldafen.mobile.oppo.component.revenue.objectfactory.OppoObjectFactoryImpl;
import com.teldafen.mobile.oppo.privilege.IUserPrivilegeCore;
import com.teldafen.mobile.oppo.privilege.UserPrivilegeCoreImpl;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yymobile.core.objectfactory.IObjectFactoryCore;

/**
 * Registers this module's @DartsRegister classes, each for its dependent type and with its lazyLoad.
 */
public final class oppo$$$DartsFactory$$$proxy implements DartsFactory {
    @Override
    public void registerAll() {
        // Passes lazyLoad false for the privilege core and true for the object factory; each
        // constructor reference supplies instances.
        DartsApi.register(IUserPrivilegeCore.class, false, UserPrivilegeCoreImpl::new);
        DartsApi.register(IObjectFactoryCore.class, true, OppoObjectFactoryImpl::new);
    }
}
