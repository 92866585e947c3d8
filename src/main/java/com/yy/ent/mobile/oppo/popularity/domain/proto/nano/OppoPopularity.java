package com.yy.ent.mobile.oppo.popularity.domain.proto.nano;

import com.yymobile.core.ent.protos.IEntProtocol;

/**
 * Popularity protocol: a channel's popularity asked by top channel id, and the server's push when it changes.
 */
public final class OppoPopularity {

    public static final class PopularityReq implements IEntProtocol {
        public long topSid;
    }

    public static final class PopularityResp implements IEntProtocol {
        public int popularity;
    }

    public static final class PopularityBroadcast implements IEntProtocol {
        public long topSid;
        public int popularity;
    }
}
