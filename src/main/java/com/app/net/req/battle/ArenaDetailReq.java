/*
 * Requests the player's arena detail with command 2302 and fills an ArenaInfo from the reply,
 * including a list of RankEntry objects parsed from "ol". Parsing also writes the arena rank into
 * the global GameState.serverIndex, so other code reading that field sees the latest detail reply.
 * A negative status returns the response before any field is read or any shared state is changed.
 */
package com.app.net.req.battle;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.record.ArenaInfo;
import com.belnedex.game.config.record.RankEntry;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArenaDetailReq extends NetRequest {

	public ArenaDetailReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);
		if (response.status < 0)
			return response;

		ArenaInfo arena = new ArenaInfo();
		// Every key read here except "dat" is required. A missing one makes parse throw
		// JSONException, and because GameState.serverIndex is assigned only after these reads, a
		// failed parse leaves it unchanged.
		arena.name = json.getString("n");
		arena.rank = json.getInt("r");
		arena.level = json.getInt("l");
		arena.currentWins = json.getInt("cw");
		arena.winCount = json.getInt("tw");
		arena.loseCount = json.getInt("tf");
		
		LogUtil.error(this, "failed = " + json.getInt("tf"));
		
		arena.challengeCount = json.getInt("c");
		arena.cleanupTime = json.getLong("cd");
		arena.fightCount = json.getInt("bt");
		arena.rewardScore = json.getInt("rc");
		arena.rewardMoney = json.getLong("rg");
		arena.addStatus = json.getInt("rf");
		// Without "dat", extraData keeps whatever default ArenaInfo gives it.
		if(json.has("dat")) {
			arena.extraData = json.getInt("dat");
		}
		arena.tickCount = json.getInt("bf");
		
		// "ol" is required even when there are no entries; an empty array yields an empty entries
		// list.
		JSONArray array = json.getJSONArray("ol");
		
		GameState.serverIndex = arena.rank;

		arena.entries = parseDetailList(array);

		response.data = arena;
		return response;
	}

	/**
	 * Builds one RankEntry per element, in array order. "vl" is optional on each element, so an
	 * element without it keeps the RankEntry default for value.
	 */
	private static List parseDetailList(JSONArray array) throws JSONException {
		ArrayList arlist = new ArrayList();
		for (int i = 0; i < array.length(); ++i) {
			JSONObject child = array.getJSONObject(i);

			RankEntry entry = new RankEntry();
			entry.id = child.getInt("id");
			entry.group = child.getInt("g");
			entry.name = child.getString("n");
			entry.rank = child.getInt("r");
			entry.level = child.getInt("l");
			entry.roleType = child.getInt("s");
			if (child.has("vl"))
				entry.value = child.getInt("vl");
			arlist.add(entry);
		}
		return arlist;
	}

	public final void requestDetail(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2302);
			json.put("uid", uid);
			json.put("sid", sid);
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
