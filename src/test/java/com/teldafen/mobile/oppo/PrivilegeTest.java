/*
 * Tests of the user privilege core. Joining a channel while logged in asks the partner app for the
 * level and then sends a privilege request with user and channel parameters. Barrages are sent
 * through the ent core. Notify broadcasts become arrival and level-up events on the bus, and the
 * request helpers build URLs, nonces and parameters. setUp collects every privilege info the core
 * emits and every bus event, so the tests can count what a given step caused.
 */
package com.teldafen.mobile.oppo;

import com.teldafen.mobile.oppo.api.YY2OPUserPrivilegeAction;
import com.teldafen.mobile.oppo.privilege.IUserPrivilegeCore;
import com.teldafen.mobile.oppo.privilege.UserPrivilegeProtocol;
import com.teldafen.mobile.oppo.privilege.events.Oppo_JoinChannelSVGA_EventArgs;
import com.teldafen.mobile.oppo.privilege.events.Oppo_LevelUpSVGA_EventArgs;
import com.teldafen.mobile.oppo.privilege.info.UserPrivilegeBean;
import com.teldafen.mobile.oppo.privilege.info.UserPrivilegeInfo;
import com.teldafen.mobile.oppo.privilege.utils.UserPrivilegeUtil;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.ent.mobile.oppo.danmu.domain.pb.nano.Danmu;
import com.yy.mobile.RxBus;
import com.yy.mobile.replugin.ApiBridge;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.StandInRoom;
import com.yymobile.core.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeTest {
    private IUserPrivilegeCore core;
    private final List<UserPrivilegeInfo> infos = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        Host.start();
        // The core that initialize registered with Darts.
        core = DartsApi.getDartsNullable(IUserPrivilegeCore.class);
        core.subscribeUserPrivilegeInfo().subscribe(infos::add);
        // Clearing after subscribing drops whatever the subscription delivered at once, so the
        // counts below include only emissions the test causes.
        infos.clear();
        // Subscribing to Object collects every event posted on the bus, in posting order.
        RxBus.getDefault().register(Object.class, true).subscribe(events::add);
    }

    @Test
    public void joiningQueriesThePartnerThenRequestsThePrivilege() {
        StandInRoom.INSTANCE.user = new UserInfo("op-9", "nick");
        // Joining with a logged-in user emits info with level 35, then sends one request whose
        // parameters carry the user id, level, nick name, sid and ssid.
        StandInRoom.INSTANCE.join(5, 6, 1);
        assertEquals(Integer.valueOf(35), infos.get(0).getLevel());
        Map<String, String> params = Host.partner.privilegeRequests.get(0);
        assertEquals("op-9", params.get("userId"));
        assertEquals("35", params.get("level"));
        assertEquals("nick", params.get("nickName"));
        assertEquals("5", params.get("sid"));
        assertEquals("6", params.get("ssid"));
    }

    @Test
    public void nothingIsSentWithoutLoginActionOrGoodData() {
        // Without a login, joining still emits one info but sends no request.
        StandInRoom.INSTANCE.join(5, 6, 1);
        assertEquals(1, infos.size());
        assertTrue(Host.partner.privilegeRequests.isEmpty());

        StandInRoom.INSTANCE.user = new UserInfo("op-9", "nick");
        UserPrivilegeInfo kept = core.getUserPrivilegeInfo();
        // An empty reply, a non-JSON reply, a missing bridge provider and a direct request all
        // leave the info untouched and send nothing.
        Host.partner.reply = "";
        StandInRoom.INSTANCE.join(5, 6, 1);
        Host.partner.reply = "{not json";
        StandInRoom.INSTANCE.join(5, 6, 1);
        ApiBridge.provide(YY2OPUserPrivilegeAction.class, null);
        StandInRoom.INSTANCE.join(5, 6, 1);
        core.requestUserPrivilege();
        assertEquals(1, infos.size());
        assertSame(kept, core.getUserPrivilegeInfo());
        assertTrue(Host.partner.privilegeRequests.isEmpty());
    }

    @Test
    public void sendBarrageSendsMessageColourAndNickThroughTheEntCore() throws InterruptedException {
        StandInRoom.INSTANCE.user = new UserInfo("op-9", "nick");
        List<Danmu.DanmuBroadcast> pushed = new ArrayList<>();
        List<Danmu.SendDanmuResp> replies = new ArrayList<>();
        ICoreManagerBase.getEntCore().registerBroadcast(Danmu.DanmuBroadcast.class).subscribe(pushed::add);
        // The reply arrives asynchronously, so the loop sleeps and idles the looper up to 200
        // times, about two seconds, until it comes.
        core.sendBarrage("#ff0000", "hello", (ok, message) -> Unit.INSTANCE).subscribe(replies::add);
        for (int i = 0; i < 200 && replies.isEmpty(); i++) {
            Thread.sleep(10);
            Host.idle();
        }
        assertEquals(1, replies.size());
        assertEquals("hello", pushed.get(0).msg);
        assertEquals("#ff0000", pushed.get(0).color);
        assertEquals("nick", pushed.get(0).nickName);
    }

    @Test
    public void notifyBroadcastsPostArrivalAndLevelUpEvents() {
        StandInRoom.INSTANCE.user = new UserInfo("op-9", "nick");
        // The content JSON is escaped so it stays a string inside the outer JSON's content field.
        String content = "{\\\"sid\\\":1,\\\"ssid\\\":2,\\\"level\\\":30,\\\"nickName\\\":\\\"star\\\",\\\"userId\\\":\\\"u1\\\",\\\"SVGAUrl\\\":\\\"a.svga\\\"}";
        ICoreManagerBase.getEntCore().push(new UserPrivilegeProtocol.OppoUserNotifyBroadcast(
                "{\"type\":\"userArrivalBroadcast\",\"content\":\"" + content + "\"}"));
        ICoreManagerBase.getEntCore().push(new UserPrivilegeProtocol.OppoUserOnlyNotifyBroadcast(
                "{\"type\":\"levelChange\",\"content\":\"" + content + "\"}"));
        // A levelChange broadcast without content yields no event, which is why exactly two events
        // are expected.
        ICoreManagerBase.getEntCore().push(new UserPrivilegeProtocol.OppoUserNotifyBroadcast("{\"type\":\"levelChange\"}"));
        Host.idle();
        assertEquals(2, events.size());
        Oppo_JoinChannelSVGA_EventArgs arrival = (Oppo_JoinChannelSVGA_EventArgs) events.get(0);
        assertEquals(2, arrival.getInfo().getSsid());
        assertEquals(30, arrival.getInfo().getLevel());
        assertEquals("a.svga", arrival.getInfo().getSVGAUrl());
        assertEquals("star", ((Oppo_LevelUpSVGA_EventArgs) events.get(1)).getInfo().getNickName());
        assertEquals(1, infos.size());
    }

    @Test
    public void requestHelpers() {
        EnvUriSetting.setUriSetting(EnvUriSetting.Test);
        // The test and product environments give different request URLs, and the product one uses
        // https.
        String test = UserPrivilegeUtil.INSTANCE.getPrivilegeReqUrl();
        EnvUriSetting.setUriSetting(EnvUriSetting.Product);
        assertNotEquals(test, UserPrivilegeUtil.INSTANCE.getPrivilegeReqUrl());
        assertTrue(UserPrivilegeUtil.INSTANCE.getPrivilegeReqUrl().startsWith("https://"));

        // generateNonce returns the requested length using only digits and ASCII letters.
        String nonce = UserPrivilegeUtil.INSTANCE.generateNonce(32);
        assertEquals(32, nonce.length());
        assertTrue(nonce.matches("[0-9a-zA-Z]+"));
        Map<String, String> params = UserPrivilegeUtil.INSTANCE.getReqParams().getUrlParams();
        // The URL parameters keep this fixed key order, and their nonce is 10 characters long.
        assertEquals(Arrays.asList("systemId", "appId", "requestId", "f", "nonce", "timestamp", "sign"), new ArrayList<>(params.keySet()));
        assertEquals(10, params.get("nonce").length());

        UserPrivilegeInfo info = UserPrivilegeUtil.INSTANCE.beanToInfo(new UserPrivilegeBean());
        // An empty bean maps to all three flags true and level 35.
        assertEquals(new UserPrivilegeInfo(true, true, true, 35), info);
    }
}
