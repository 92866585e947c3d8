/*
 * Tests of PluginEntryPoint as the host drives it. initialize registers the privilege core and the
 * object factory with Darts, the partner app as the API bridge provider and the default refresh
 * footer. mainEntry switches the processor's room class on the start and destroy actions and
 * ignores other intents. Host.start runs initialize only once per process, and every later test
 * reuses that registration.
 */
package com.teldafen.mobile.oppo;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomActivity;
import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomProcessor;
import com.teldafen.mobile.oppo.api.YY2OPUserPrivilegeAction;
import com.teldafen.mobile.oppo.barrage.basic.BaseBarrageComponent;
import com.teldafen.mobile.oppo.component.OppoBottomExpandFunctionsComponent;
import com.teldafen.mobile.oppo.component.OppoInteractiveExpandComponent;
import com.teldafen.mobile.oppo.component.OppoProgramInfoComponent;
import com.teldafen.mobile.oppo.component.revenue.livetemplate.OppoLiveComponent;
import com.teldafen.mobile.oppo.component.revenue.objectfactory.OppoObjectFactoryImpl;
import com.teldafen.mobile.oppo.onlineaudience.OppoOnlineAudienceComponent;
import com.teldafen.mobile.oppo.privatechat.OppoPrivateChatComponent;
import com.teldafen.mobile.oppo.privilege.IUserPrivilegeCore;
import com.teldafen.mobile.oppo.privilege.UserPrivilegeComponent;
import com.teldafen.mobile.oppo.privilege.UserPrivilegeCoreImpl;
import com.teldafen.mobile.oppo.publicchat.OppoChatEmotionComponent;
import com.teldafen.mobile.oppo.template.audience.OppoAudienceViewingRoom;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.replugin.ApiBridge;
import com.yy.mobile.smartrefresh.layout.SmartRefreshLayout;
import com.yy.mobile.smartrefresh.layout.footer.ClassicsFooter;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;
import com.yymobile.core.objectfactory.IObjectFactoryCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PluginEntryPointTest {
    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void initializeRegistersCoresActionAndFooter() {
        // Each registration is checked through the lookup the rest of the app uses.
        assertTrue(DartsApi.getDartsNullable(IUserPrivilegeCore.class) instanceof UserPrivilegeCoreImpl);
        assertTrue(DartsApi.getDartsNullable(IObjectFactoryCore.class) instanceof OppoObjectFactoryImpl);
        // The partner app that Host.start installed is the same object the bridge hands out.
        assertSame(Host.partner, ApiBridge.getApi(YY2OPUserPrivilegeAction.class));
        // A new refresh layout takes the default footer, which shows that initialize set it.
        assertTrue(new SmartRefreshLayout(RuntimeEnvironment.getApplication()).getRefreshFooter() instanceof ClassicsFooter);
    }

    @Test
    public void startAndDestroyActionsSwitchTheRoomClass() {
        ViewingRoomProcessor rooms = ViewingRoomProcessor.getInstance();
        // The class before any start action is remembered, so the test can check that destroy
        // restores it.
        Class<?> before = rooms.getRoomClz();
        assertNotEquals(OppoAudienceViewingRoom.class, before);
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("START_OPPO_AUDIENCE_ACTION"), null, null);
        assertEquals(OppoAudienceViewingRoom.class, rooms.getRoomClz());
        // An intent with no action and one with an unknown action both leave the room class
        // unchanged.
        PluginEntryPoint.INSTANCE.mainEntry(new Intent(), null, null);
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("SOME_OTHER_ACTION"), null, null);
        assertEquals(OppoAudienceViewingRoom.class, rooms.getRoomClz());
        // The destroy action puts back the class that was there before the start.
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("DESTROY_OPPO_AUDIENCE_ACTION"), null, null);
        assertEquals(before, rooms.getRoomClz());
    }

    @Test
    public void roomShowsTheNineComponentsInFactoryOrder() {
        // openRoom sends the start action before building the activity, so the room uses the
        // plug-in's component factory.
        ViewingRoomActivity room = Host.openRoom();
        List<Class<?>> shown = new ArrayList<>();
        // Each component must be a resumed fragment, and the order is the order the factory
        // supplies them in.
        for (IComponent component : room.components) {
            shown.add(component.getClass());
            assertTrue(((Fragment) component).isResumed());
        }
        assertEquals(Arrays.asList(OppoBottomExpandFunctionsComponent.class, OppoOnlineAudienceComponent.class,
                OppoChatEmotionComponent.class, OppoLiveComponent.class, UserPrivilegeComponent.class,
                BaseBarrageComponent.class, OppoInteractiveExpandComponent.class, OppoProgramInfoComponent.class,
                OppoPrivateChatComponent.class), shown);
    }
}
