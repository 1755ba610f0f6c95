/*
 * Fetches battle statistics. send posts a JSON body with type code 2803, the user id, the session
 * id and the value b, and parse turns the reply into a DefaultResponse whose data is a
 * BattleStats. The body travels as the single form parameter "j", and the post runs as an
 * HttpPostTask on the shared thread pool.
 */
package com.belnedex.net.req.challenge;

import com.belnedex.async.ResponseCallback;
import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BattleStatsRequest extends NetRequest {
	public BattleStatsRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);

		// The BattleStats is created even on failure but is attached only when the status is
		// non-negative; a missing "lc", "bm" or "ba" key makes getInt throw JSONException out of
		// parse.
		BattleStats battleStats = new BattleStats();
		if (response.status >= 0) {
			battleStats.lossCount = jsonObject.getInt("lc");
			battleStats.bestMultiplier = jsonObject.getInt("bm");
			battleStats.battleCount = jsonObject.getInt("ba");
			response.data = battleStats;
		}
		return response;
	}

	public void send(int uid, String sid, int b) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2803);
			jo.put("uid", uid);
			jo.put("sid", sid);
			jo.put("b", b);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jo.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				list, handler);
		ThreadPoolManager.getInstance().execute(task);

	}
}
