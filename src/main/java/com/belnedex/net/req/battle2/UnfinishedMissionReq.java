/*
 * Parses the server's list of accepted missions ("mlist") into Quest objects with type 0. parse
 * opens one GameDataReader, passes it to the static parseMissions and closes it in a finally
 * block. parseMissions branches on each entry's "mt". Values 1, 2 and 5 load the mission from game
 * data. Value 3 loads it too and sets the description from "nid" or from a resource string. Value
 * 4 builds an arrest-order quest in code, and other values are logged and skipped. Each kept quest
 * takes buttonType from "s" and has its step status and progress counters set from "pl", matched
 * by step id.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.game.config.LoginInfo2;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.quest.MoneyCondition;
import com.belnedex.game.quest.NpcCondition;
import com.belnedex.game.quest.PropCondition;
import com.belnedex.game.quest.CountCondition;
import com.belnedex.game.quest.ItemCondition;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.MonsterCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnfinishedMissionReq extends NetRequest {

	/**
	 * Passes no callback, and this class sends nothing itself.
	 */
	protected UnfinishedMissionReq() {
		super(null);
	}
	/**
	 * Returns a raw list of Quest. The reader must already be open, and the caller keeps the duty
	 * to close it, as parse does.
	 */
	public static ArrayList parseMissions(JSONArray jsonArray, GameDataReader gameDataReader) throws JSONException{
        ArrayList missions = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
            int missionState = jsonObject2.getInt("mt");
            Quest mission = null;
            if (missionState == 1 || missionState == 2||missionState==5) {
                mission = gameDataReader.loadMissionInfo(jsonObject2
                        .getInt("mid"), missionState);
            } else if (missionState == 3) {
                mission = gameDataReader.loadMissionInfo(jsonObject2
                        .getInt("mid"), missionState);
                if (jsonObject2.has("nid")) {
                    // For mt 3, "nid" is kept in rewardGold and also used as a map-object id. For
                    // example, nid 12 gives rewardGold 12 and a description equal to the name of
                    // map object 12.
                    mission.rewardGold = jsonObject2.getInt("nid");
                    mission.description = gameDataReader
                            .loadMapObject(mission.rewardGold).name;
                } else {
                    // Without "nid", the description falls back to a fixed resource text.
                    mission.description =  ContextUtil.getInstance().getResString(R.string.xuanshuangling);
                }
            } else if (missionState == 4) {
                // arrest order missions are built locally instead of loaded
                mission = new Quest();
                mission.name =  ContextUtil.getInstance().getResString(R.string.aresst_order);
                mission.startLevel = 2;
                mission.level = 4;
                // Here rewardExp holds the map id from "map", not experience. It is used just
                // below to look up the map name.
                mission.rewardExp = jsonObject2.getInt("map");
                mission.description = jsonObject2.getString("n");
                // rewardGold holds the target's id from "id".
                mission.rewardGold = jsonObject2.getInt("id");
                LoginInfo2 loginInfo = gameDataReader
                        .loadMapInfo(mission.rewardExp);
                // The text is built from goto1, the map name, catch1 and the target name taken
                // from "n", in that order.
                mission.startText = new StringBuilder(
                        String.valueOf(ContextUtil.getInstance().getResString(R.string.goto1)))
                        .append(loginInfo.name)
                        .append(ContextUtil.getInstance().getResString(R.string.catch1))
                        .append(mission.description).toString();
            } else {
                mission = null;
                // Entries with an unknown mt are dropped, so the result can be shorter than the
                // input array.
                LogUtil.error("UnfinishMissionReq Line:137", "mt didn't add");
            }
            if (mission != null) {
                // "s" is required on every kept entry, and a missing one throws.
                mission.buttonType = jsonObject2.getInt("s");
                mission.type = 0;
                // Progress is optional here, unlike in the mission-list and result replies.
                if (jsonObject2.has("pl")) {
                    JSONArray items = jsonObject2.getJSONArray("pl");
                    for (int j = 0; j < items.length(); j++) {
                        JSONObject jsonObject3 = items.getJSONObject(j);
                        int id = jsonObject3.getInt("sid");
                        int step = jsonObject3.getInt("c");
                        int taskState = jsonObject3.getInt("ss");
                        // Each progress entry searches all steps for a matching id, so order does
                        // not matter. An entry with no match is ignored, and with duplicate ids
                        // the last entry wins.
                        if (mission.steps != null && mission.steps.length > 0) {
                            for (int k = 0; k < mission.steps.length; k++) {
                                if (id == mission.steps[k].id) {
                                    mission.steps[k].status = taskState;
                                    // Npc and money conditions get only the status, not a counter.
                                    if(mission.steps[k].condition instanceof NpcCondition){
                                        // no progress counter to update
                                    }
                                    else if(mission.steps[k].condition instanceof PropCondition)
                                    {
                                        ((PropCondition)mission.steps[k].condition).current=step;
                                    }
                                    else if(mission.steps[k].condition instanceof MonsterCondition)
                                    {
                                        ((MonsterCondition)mission.steps[k].condition).current=step;
                                    }
                                    else if(mission.steps[k].condition instanceof MoneyCondition)
                                    {
                                        // no progress counter to update
                                    }
                                    else if(mission.steps[k].condition instanceof ItemCondition)
                                    {
                                        ((ItemCondition)mission.steps[k].condition).current=step;
                                    }
                                    else if(mission.steps[k].condition instanceof ActionCondition)
                                    {
                                        ((ActionCondition)mission.steps[k].condition).current=step;
                                    }
                                    else if(mission.steps[k].condition instanceof CountCondition)
                                    {
                                        ((CountCondition)mission.steps[k].condition).current=step;
                                    }
                                    
                                }
                            }
                        }
                    }
                }
                missions.add(mission);
            }
        }
        return missions;
    }
	@Override
	public final Object parse(String text) throws JSONException {
        JSONObject jsonObject = new JSONObject(text);
		DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
		if (defaultResponse.status >= 0) {
			// "mlist" is required once the status is not negative.
			JSONArray jsonArray = jsonObject.getJSONArray("mlist");
			GameDataReader gameDataReader = new GameDataReader();
            ArrayList missions;
            try {
                // The finally block closes the reader even when a malformed entry throws.
                missions = parseMissions(jsonArray,gameDataReader);
            } finally {
                gameDataReader.close();
            }
			defaultResponse.data = missions;
		}
		return defaultResponse;

	}
}
