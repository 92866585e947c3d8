package com.yy.ent.mobile.oppo.danmu.domain.pb.nano;

import com.yymobile.core.ent.protos.IEntProtocol;

/**
 * Barrage protocol: a colourful barrage sent to the room, the server's reply, and its push to the room.
 */
public final class Danmu {

    public static final class SendDanmuReq implements IEntProtocol {
        public String msg = "";
        public String color = "";
        public String nickName = "";
    }

    /**
     * result 0 means the barrage was accepted.
     */
    public static final class SendDanmuResp implements IEntProtocol {
        public int result;
    }

    public static final class DanmuBroadcast implements IEntProtocol {
        public String msg = "";
        public String color = "";
        public String nickName = "";

        @Override
        public String toString() {
            return "DanmuBroadcast{nickName=" + nickName + ", color=" + color + ", msg=" + msg + "}";
        }
    }
}
