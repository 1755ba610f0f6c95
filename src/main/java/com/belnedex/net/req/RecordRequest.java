/*
 * Fetches an NPC's mission records with message type 1504 and turns the reply into RecordData.
 * parse checks the status and hands the JSON to parseRecords, which ItemListRequest also calls.
 * parseRecords reads one of two layouts. In the rec layout, three mission arrays go through
 * parseRecordItems. In the rl layout, UnfinishedMissionReq reads the missions, but only when
 * GameState.stageResult is above 1. Mission details come from a GameDataReader that each path
 * opens and closes itself, and every ulist id is passed to ModuleRouter.route while parsing.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ModuleRouter;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.req.battle2.UnfinishedMissionReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordRequest extends NetRequest {

    public RecordRequest(final ResponseCallback handler) {
        super(handler);
    }

    /**
     * Returns null when the object has neither rec nor rl, or has rl while stageResult is 1 or
     * less. For example, rl with stageResult 2 gives a RecordData whose only filled list is
     * subList.
     */
    public static RecordData parseRecords(final JSONObject json) throws JSONException {
        RecordData recordData = null;

        if (json.has("rec")) {
            final JSONArray records = json.getJSONArray("rec");
            // Once rec is present, sub and red are required as well; a missing one throws
            // JSONException.
            final JSONArray unfinishedMissions = json.getJSONArray("sub");
            final JSONArray redMissions = json.getJSONArray("red");

            if (json.has("ulist")) {
                final JSONArray memArr = json.getJSONArray("ulist");

                for (int j = 0; j < memArr.length(); j++) {
                    // Each id is routed on its own, so a non-integer entry is printed and skipped
                    // while the rest are still routed.
                    try {
                        ModuleRouter.route(memArr.getInt(j));
                    } catch (final JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // The second argument becomes every Quest's buttonType: 0 for rec entries, 2 for sub,
            // 1 for red.
            final List recordList = parseRecordItems(records, 0);
            final List subList = parseRecordItems(unfinishedMissions, 2);
            final List redList = parseRecordItems(redMissions, 1);

            recordData = new RecordData();
            recordData.recordList = recordList;
            recordData.subList = subList;
            recordData.redList = redList;
        } else if (json.has("rl") && GameState.stageResult > 1) {
            recordData = new RecordData();

            final GameDataReader dr = new GameDataReader();
            final List qList;
            // The finally block closes the reader even when parsing rl throws.
            try {
                qList = UnfinishedMissionReq.parseMissions(json.getJSONArray("rl"), dr);
            } finally {
                dr.close();
            }

            recordData.subList = qList;
        }

        return recordData;
    }

    /**
     * Loads the Quest for each entry's mid from game data and sets maxCount from sc along with the
     * given buttonType. Each il entry then becomes a map of iid and ia appended to the Quest's
     * conditions. The keys mid, sc and il are required.
     */
    private static List parseRecordItems(final JSONArray arr, final int buttonType) throws JSONException {
        final List recordList = new ArrayList();
        final GameDataReader dr = new GameDataReader();

        for (int i = 0; i < arr.length(); ++i) {

            final JSONObject logObj = arr.getJSONObject(i);

            final Quest mission = dr.loadMissionDetail(logObj.getInt("mid"));
            mission.maxCount = logObj.getInt("sc");
            mission.buttonType = buttonType;
            final JSONArray moduleArr = logObj.getJSONArray("il");

            if (moduleArr != null && moduleArr.length() > 0) {
                for (int j = 0; j < moduleArr.length(); j++) {
                    final Map module = new HashMap();
                    final JSONObject moduleObj = moduleArr.getJSONObject(j);

                    module.put("iid", moduleObj.getInt("iid"));
                    module.put("ia", moduleObj.getInt("ia"));

                    mission.conditions.add(module);
                }
            }

            recordList.add(mission);
        }

        dr.close();
        return recordList;
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        final JSONObject jsonObj = new JSONObject(jsonStr);
        final DefaultResponse response = new DefaultResponse(jsonObj);

        // A negative status leaves data null, and a success can still carry null data when
        // parseRecords finds neither layout.
        if (response.status >= 0) {
            response.data = parseRecords(jsonObj);
        }
        return response;
    }

    public final void sendRecordQuery(final int userId, final String sessionID, final int npcId) {
        final JSONObject json = new JSONObject();
        try {
            // npcId is sent under nid, alongside uid and sid.
            json.put("t", 1504);
            json.put("uid", userId);
            json.put("sid", sessionID);
            json.put("nid", npcId);
        } catch (final JSONException e) {
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }

}
