/*
 * Loads a boss's team damage board (t 4303) and builds a BossTeamData from it. requestBossTeamList
 * posts uid, sid and the boss id under form key "j". parse first checks the status read by
 * DefaultResponse, then fills the per-member arrays from "tl" and six summary ints from the top
 * level.
 */
package com.belnedex.net.req.boss;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BossTeamListReq extends NetRequest {

	public BossTeamListReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		if (ret.status >= 0) {
			// names and damages are parallel arrays sized from "tl", so index i in both refers to
			// the same entry. An empty list gives two empty arrays.
			BossTeamData teamData = new BossTeamData();

			JSONArray nameList=jobj.getJSONArray("tl");
			teamData.names=new String[nameList.length()];
			teamData.damages=new int[nameList.length()];
			for (int i = 0; i < nameList.length(); i++) {
				// Each entry must have "n" and "d". A missing key throws JSONException, and the
				// whole parse fails rather than skipping that entry.
				JSONObject jo=nameList.getJSONObject(i);
				teamData.names[i]=jo.getString("n");
				teamData.damages[i]=jo.getInt("d");
			}
			// Key mapping: "btl" to total, "ablt" to attackLeft, "abp" to rate, "galt" to
			// guildLevel, "pr" to rank, "pdp" to damage. All six keys are required.
			teamData.total = jobj.getInt("btl");
			teamData.attackLeft = jobj.getInt("ablt");
			teamData.rate = jobj.getInt("abp");
			teamData.guildLevel = jobj.getInt("galt");
			teamData.rank = jobj.getInt("pr");
			teamData.damage = jobj.getInt("pdp");
			// On negative status the arrays are never built and data stays unset.
			ret.data=teamData;
		}
		return ret;
	}

	public final void requestBossTeamList(int bossId) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 4303);// ProtoID
			jobj.put("uid", GameState.cachedIdA);
			jobj.put("sid", GameState.cachedNameB);
			jobj.put("bid", bossId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jobj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), list, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
