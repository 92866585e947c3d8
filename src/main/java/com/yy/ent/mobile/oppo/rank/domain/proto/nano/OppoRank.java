package com.yy.ent.mobile.oppo.rank.domain.proto.nano;

import com.yymobile.core.ent.protos.IEntProtocol;

/**
 * Live-rank protocol: the anchor's rank entry asked by anchor id, and the server's rank-up push.
 */
public final class OppoRank {

    public static final class AnchorRankNumReq implements IEntProtocol {
        public long aid;
    }

    /**
     * rankListStatus 1 shows the entry and 0 hides it; rankListType is "none", "day", "week", "month" or "all".
     */
    public static final class AnchorRankNumResp implements IEntProtocol {
        public int rankListStatus;
        public String rankListType = "";
        public int rankNum;

        @Override
        public String toString() {
            return "AnchorRankNumResp{status=" + rankListStatus + ", type=" + rankListType + ", num=" + rankNum + "}";
        }
    }

    public static final class UpRankBroadcast implements IEntProtocol {
        public long aid;
        public String rankListType = "";
        public int rankNum;

        @Override
        public String toString() {
            return "UpRankBroadcast{aid=" + aid + ", type=" + rankListType + ", num=" + rankNum + "}";
        }
    }
}
