/*
 * Parses the list of missions not yet accepted ("mlist") into Quest objects with type 1. parse
 * opens one GameDataReader, passes it to the static parseMissions and closes it in a finally
 * block. Entries with mt 1, 2, 3 or 5 are loaded from game data, and mt 4 becomes an arrest-order
 * quest built in code. Every kept quest takes its priority from "af". Entries with other mt values
 * are logged and left out.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.game.data.GameDataReader;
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

public final class UnreceivedMissionReq extends NetRequest {


	protected UnreceivedMissionReq() {
		super(null);
	}
	/**
	 * Returns a raw list of Quest. The reader must be open, and the caller closes it.
	 */
	public static ArrayList parseMissions(JSONArray jsonArray, GameDataReader gameDataReader) throws JSONException{
        ArrayList missions = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
            int missionState = jsonObject2.getInt("mt");
            // "af" is read before the mt check, so an entry missing it throws even if its mt would
            // be skipped.
            int missionType = jsonObject2.getInt("af");
            Quest mission = null;
            if (missionState == 1 || missionState == 2 || missionState == 3 ||missionState==5) {
                mission = gameDataReader.loadMissionInfo(jsonObject2.getInt("mid"), missionState);
            }
            else if (missionState == 4) {
                // arrest order missions are built locally instead of loaded
                mission = new Quest();
                mission.level = 4;
                mission.name =  ContextUtil.getInstance().getResString(R.string.aresst_order);
                mission.startLevel = 2;
                mission.priority = missionType;
                mission.startText =  ContextUtil.getInstance().getResString(R.string.gotodaibumission);
            } else {
                mission = null;
                LogUtil.error("UnRecieveMissionReq Line:105", "mt didn't add");
            }
            if (mission != null) {
                // Priority is set here for every kept quest, loaded or built.
                mission.priority = missionType;
                mission.type = 1;
                missions.add(mission);
            } else {
                // An unknown mt is logged twice, once in the branch above and once here.
                LogUtil.error("UnRecieveMissionReq Line:116",
                        new StringBuilder("mission not found, mt = ")
                                .append(missionState).toString());
            }
        }
        return missions;
    }
	@Override
	public final Object parse(String text) throws JSONException {
		String jsonText =text;
		JSONObject jsonObject = new JSONObject(jsonText);
		DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
		if (defaultResponse.status >= 0) {
			JSONArray jsonArray = jsonObject.getJSONArray("mlist");
			GameDataReader gameDataReader = new GameDataReader();
			ArrayList missions;
			// The finally block closes the reader even when parsing throws.
			try {
                missions = parseMissions(jsonArray,gameDataReader);
			} finally {
				gameDataReader.close();
			}
			defaultResponse.data = missions;
		}
		return defaultResponse;

	}
}
