// Stand-in for the partner's live server behind the host's ent core: it answers the plug-in's requests from its
// own state (rank entry by anchor, popularity by channel), and pushes sent barrages back to the room.
package standin;

import com.yy.ent.mobile.oppo.danmu.domain.pb.nano.Danmu;
import com.yy.ent.mobile.oppo.popularity.domain.proto.nano.OppoPopularity;
import com.yy.ent.mobile.oppo.rank.domain.proto.nano.OppoRank;
import com.yymobile.core.ent.EntCore;

import java.util.HashMap;
import java.util.Map;

public final class OppoServer {
    /** Rank entry by anchor id: rankListStatus, rankListType and rankNum; an unknown anchor has status 0. */
    public static final Map<Long, OppoRank.AnchorRankNumResp> RANKS = new HashMap<>();
    /** Popularity by top channel id; a channel without one is refused. */
    public static final Map<Long, Integer> POPULARITY = new HashMap<>();

    public static void install(EntCore core) {
        core.setHandler(OppoRank.AnchorRankNumReq.class, request -> {
            OppoRank.AnchorRankNumResp rank = RANKS.get(((OppoRank.AnchorRankNumReq) request).aid);
            OppoRank.AnchorRankNumResp response = new OppoRank.AnchorRankNumResp();
            if (rank != null) {
                response.rankListStatus = rank.rankListStatus;
                response.rankListType = rank.rankListType;
                response.rankNum = rank.rankNum;
            }
            return response;
        });
        core.setHandler(OppoPopularity.PopularityReq.class, request -> {
            long topSid = ((OppoPopularity.PopularityReq) request).topSid;
            Integer popularity = POPULARITY.get(topSid);
            if (popularity == null) {
                throw new IllegalArgumentException("no popularity for channel " + topSid);
            }
            OppoPopularity.PopularityResp response = new OppoPopularity.PopularityResp();
            response.popularity = popularity;
            return response;
        });
        core.setHandler(Danmu.SendDanmuReq.class, request -> {
            Danmu.SendDanmuReq sent = (Danmu.SendDanmuReq) request;
            Danmu.DanmuBroadcast broadcast = new Danmu.DanmuBroadcast();
            broadcast.msg = sent.msg;
            broadcast.color = sent.color;
            broadcast.nickName = sent.nickName;
            core.push(broadcast);
            return new Danmu.SendDanmuResp();
        });
    }
}
