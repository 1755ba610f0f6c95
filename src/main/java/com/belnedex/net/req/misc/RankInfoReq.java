/*
 * Posts a request of type code 2921 and parses the reply into a RankInfo holding a list of PosInfo
 * entries. parse reads "status" itself instead of taking it from DefaultResponse. When the status
 * is zero or above, it requires "pe", "pc" and "pl", and a missing one throws JSONException out of
 * parse.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.data.PosInfo;
import com.belnedex.game.config.data.RankInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankInfoReq extends NetRequest {

	public RankInfoReq(ResponseCallback callback) {
		super(callback);
	}

	/**
	 * skillId is sent as "id". If building the JSON fails, nothing is sent. Otherwise the post
	 * runs on the thread pool and this returns at once.
	 */
	public void sendSkillStudy(int userId, String sid, int skillId) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2921);
			doc.put("uid", userId);
			doc.put("sid", sid);
			doc.put("id", skillId);
		} catch (JSONException e) {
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
		// getInt throws JSONException when "status" is absent, before DefaultResponse is built.
		int status = jObject.getInt("status");
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (status >= 0) {
			RankInfo rankInfo = new RankInfo();
			rankInfo.rankTime = jObject.getLong("pe");
			rankInfo.rankValue = jObject.getInt("pc");
			rankInfo.rankCount = jObject.getInt("pl");
			// "sl" is optional; without it, no entries are added.
			if (jObject.has("sl")) {
				JSONArray jArray = jObject.getJSONArray("sl");
				for (int index = 0; index < jArray.length(); index++) {
					// jObject is reused for each array element; the top-level fields were already
					// read, so nothing after the loop needs the original. For example,
					// {"id":3,"pl":5,"fl":1} becomes PosInfo x=3, y=5, z=1.
					jObject = jArray.getJSONObject(index);
					PosInfo posInfo = new PosInfo();
					posInfo.x = jObject.getInt("id");
					posInfo.y = jObject.getInt("pl");
					posInfo.z = jObject.getInt("fl");
					rankInfo.rankEntries.add(posInfo);
				}
			}
			defaultResp.data = rankInfo;
		}
		return defaultResp;
	}
}
