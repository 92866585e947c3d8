// Stand-in for the host's viewing-room switch: upgradeRoomClz makes a room class current, downgradeRoomClz
// puts back the one before it.
package com.duowan.mobile.basemedia.watchlive.activity;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ViewingRoomProcessor {
    private static final ViewingRoomProcessor INSTANCE = new ViewingRoomProcessor();
    private final Deque<Class<? extends ViewingRoom>> rooms = new ArrayDeque<>();

    public static ViewingRoomProcessor getInstance() {
        return INSTANCE;
    }

    public void upgradeRoomClz(Class<? extends ViewingRoom> roomClz) {
        rooms.push(roomClz);
    }

    public void downgradeRoomClz(Class<? extends ViewingRoom> roomClz) {
        if (rooms.peek() == roomClz) {
            rooms.pop();
        }
    }

    public Class<? extends ViewingRoom> getRoomClz() {
        return rooms.peek();
    }
}
