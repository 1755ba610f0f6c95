/*
 * Request whose parser first runs the base group-info parsing and then copies mission lists from
 * the reply JSON into the shared map model. The extra parsing runs only for a non-negative status.
 * "rl" replaces the finished quests and "crl" replaces the active quests, then the map is
 * requested again, and the id/state pairs under "nsl" go to the map controller. One GameDataReader
 * serves both mission parsers and is closed in a finally block, even when the JSON is malformed.
 */
package com.belnedex.game.junior;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.req.ItemListRequest;
import com.belnedex.net.req.NodeListReq;
import com.belnedex.net.req.battle2.UnfinishedMissionReq;
import com.belnedex.net.req.battle2.UnreceivedMissionReq;

import org.json.JSONException;
import org.json.JSONObject;

final class ArrestRequest extends ItemListRequest {
    final TaskBoxView owner;

    ArrestRequest(TaskBoxView taskBoxView, ResponseCallback responseCallback) {
        super(responseCallback);
        this.owner = taskBoxView;
    }

    @Override
    public final Object parse(String str) throws JSONException {
        return parseGroupInfo(str);
    }

    @Override
    public final DefaultResponse parseGroupInfo(String str) throws JSONException {
        DefaultResponse parseGroupInfo = super.parseGroupInfo(str);
        if (parseGroupInfo.status >= 0) {
            JSONObject jSONObject = new JSONObject(str);
            GameDataReader gameDataReader = new GameDataReader();
            try {
            // Each list is cleared before addAll, so a key present in the reply fully replaces the
            // old content; a missing key leaves that list untouched.
            if (jSONObject.has("rl")) {
                MapProvider.getInstance().map.finishedQuests.clear();
                MapProvider.getInstance().map.finishedQuests.addAll(UnfinishedMissionReq.parseMissions(jSONObject.getJSONArray("rl"), gameDataReader));
            }
            if (jSONObject.has("crl")) {
                MapProvider.getInstance().map.activeQuests.clear();
                MapProvider.getInstance().map.activeQuests.addAll(UnreceivedMissionReq.parseMissions(jSONObject.getJSONArray("crl"), gameDataReader));
            }
            // requestMap runs whether or not either list key was present in the reply.
            MapProvider.getInstance().requestMap();
            if (jSONObject.has("nsl")) {
                MapController.getInstance().handleNetUnits(NodeListReq.parseIdStatePairs(jSONObject.getJSONArray("nsl")));
            }
            } finally {
                gameDataReader.close();
            }
        }
        return parseGroupInfo;
    }
}
