/*
 * Requests the arena ranking list with command 2306 and n set to 50, and maps each element of the
 * reply's "rl" array to an ArenaInfo. A negative status returns the bare response; otherwise data
 * holds the list in server order.
 */
package com.app.net.req.battle;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.record.ArenaInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArenaRankListReq extends NetRequest {

	public ArenaRankListReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);
		if (response.status < 0)
			return response;

		// Unlike ArenaBattleListReq, "rl" is required here, and a missing array throws
		// JSONException out of parse.
		JSONArray array = json.getJSONArray("rl");

		response.data = parseRankList(array);
		return response;
	}

	/**
	 * Each element must carry "r", "n", "l", "cw" and "g"; "vl" is optional and fills swordValue
	 * only when present. These ArenaInfo objects carry only ranking fields, not the detail fields
	 * ArenaDetailReq fills.
	 */
	private static List parseRankList(JSONArray array) throws JSONException {
		ArrayList arlist = new ArrayList();
		for (int i = 0; i < array.length(); ++i) {
			JSONObject child = array.getJSONObject(i);

			ArenaInfo info = new ArenaInfo();
			info.rank = child.getInt("r");
			info.name = child.getString("n");
			info.level = child.getInt("l");
			info.currentWins = child.getInt("cw");
			info.gang = child.getInt("g");
			if (child.has("vl")){
				info.swordValue = child.getInt("vl");
			}
			arlist.add(info);

		}
		return arlist;
	}

	public final void requestRankList(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2306);
			json.put("uid", uid);
			json.put("sid", sid);
			// Asks for 50 entries, while ArenaRankReq asks for 10.
			json.put("n", 50);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
