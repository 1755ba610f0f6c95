/*
 * Sends command 2309 and, on a non-negative status, returns the integers of the reply's "pr" array
 * as a list in array order.
 */
package com.app.net.req.battle;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArenaRewardStateReq extends NetRequest {

	public ArenaRewardStateReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		// Logs the raw reply at error level before parsing, so malformed replies are still
		// recorded.
		LogUtil.error("ArenaRewardStateReq Line:74", str);
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);
		if (response.status >= 0) {
			// On a non-negative status, data is always a list, empty when "pr" is missing or
			// empty. A "pr" of [3, 5] gives a list holding Integer 3 then Integer 5.
			ArrayList listReward = new ArrayList();
			if (json.has("pr")) {
				JSONArray array = json.getJSONArray("pr");
				for (int i = 0; i < array.length(); ++i) {
					listReward.add(array.getInt(i));
				}
			}
			response.data = listReward;
		}

		return response;
	}

	/** 请求查询排行领奖情况 */
	public final void requestRewardState(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2309);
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
