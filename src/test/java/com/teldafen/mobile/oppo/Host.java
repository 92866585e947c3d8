package com.teldafen.mobile.oppo;

import android.content.Intent;
import android.os.Looper;

import com.duowan.mobile.basemedia.watchlive.activity.ViewingRoomActivity;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.config.BasicConfig;
import com.yymobile.core.StandInRoom;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import standin.OppoServer;
import standin.PartnerApp;

import static org.robolectric.Shadows.shadowOf;

/** Plays the host app in tests: starts the plug-in once, as the host does, and clears the stand-in room. */
public final class Host {
    private static boolean started;
    private static ActivityController<ViewingRoomActivity> room;
    public static PartnerApp partner;

    /** Leaves the room a test opened: the host destroys its screen and sends the plug-in the destroy intent. */
    public static void stop() {
        if (room != null) {
            room.destroy();
            room = null;
            PluginEntryPoint.INSTANCE.mainEntry(new Intent("DESTROY_OPPO_AUDIENCE_ACTION"), null, null);
        }
    }

    public static void start() {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        StandInRoom room = StandInRoom.INSTANCE;
        room.user = null;
        room.state = ChannelState.No_Channel;
        room.channelInfo = new ChannelInfo(0, 0);
        room.topMicId = 0;
        room.gameTemplate = false;
        room.officialInfos.clear();
        room.richTopInfos.clear();
        room.richTopGiftInfos.clear();
        room.sentMessages.clear();
        OppoServer.RANKS.clear();
        OppoServer.POPULARITY.clear();
        partner = PartnerApp.install();
        if (!started) {
            PluginEntryPoint.INSTANCE.initialize(new IPluginManager() {
            });
            started = true;
            // Lets the cores' main-thread subscriptions settle before the test ends and Robolectric drops the queue.
            idle();
        }
    }

    public static ViewingRoomActivity openRoom() {
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("START_OPPO_AUDIENCE_ACTION"), null, null);
        room = Robolectric.buildActivity(ViewingRoomActivity.class).setup();
        idle();
        return room.get();
    }

    @SuppressWarnings("unchecked")
    public static <T> T component(Class<T> type) {
        return (T) room.get().getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Reads a field the host keeps protected or private. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, Class<?> declaring, String name) throws ReflectiveOperationException {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
