/*
 * Posts a war rank request (type code 2943) with only the user id and sid, and parses the reply
 * into a WarRankList. parse reads "status" directly. When the status is zero or above, it converts
 * each object in the optional "rl" array into a WarRankEntry and copies "mr" into myRank when
 * present. Data is set on success even when both keys are missing, giving an empty list and myRank
 * 0.
 */
package com.belnedex.net.req.war;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WarRankReq extends NetRequest {

	public WarRankReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendWarRank(int userId, String sid) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2943);
			doc.put("uid", userId);
			doc.put("sid", sid);
		} catch (JSONException e) {
			// A JSON error ends the call before any task is created.
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", doc.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

	@Override
	public Object parse(String jsonString) throws JSONException {
		JSONObject jObject = new JSONObject(jsonString);
		int status = jObject.getInt("status");
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (status >= 0) {
			WarRankList warRankList = new WarRankList();
			if (jObject.has("rl")) {
				JSONArray jArray = jObject.getJSONArray("rl");
				for (int index = 0; index < jArray.length(); index++) {
					// A separate variable keeps jObject on the top-level reply, so the "mr" lookup
					// after the loop still finds it.
					JSONObject rankObject = jArray.getJSONObject(index);
					WarRankEntry rankEntry = new WarRankEntry();
					// Each element needs "r", "fn" and "c", and one missing key throws and loses
					// the whole result. For example, {"r":1,"fn":"X","c":9} gives rank 1, name "X"
					// and count 9.
					rankEntry.rank = rankObject.getInt("r");
					rankEntry.name = rankObject.getString("fn");
					rankEntry.count = rankObject.getInt("c");
					warRankList.rankList.add(rankEntry);
				}
			}
			if (jObject.has("mr")) {
				warRankList.myRank = jObject.getInt("mr");
			}
			defaultResp.data = warRankList;
		}
		return defaultResp;
	}
}
