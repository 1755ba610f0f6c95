/*
 * Requests a history list (command 3305) and parses the reply into a list of maps, one per "hl"
 * entry. Each map holds the integer values of "rc", "ic" and "cc" under those same keys. A missing
 * "hl" gives an empty list rather than an error, while a missing key inside an entry throws.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;

public final class HistoryListReq extends NetRequest {

	public HistoryListReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		// The raw reply is logged at error level under the class name.
		LogUtil.error(getClass().getName(), json);
		JSONObject jsonObj = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (response.status >= 0) {
			JSONArray historyList = null;
			List<Map<String, Object>> getArray = new ArrayList();

			if (jsonObj.has("hl")){
				historyList = jsonObj.getJSONArray("hl");
			}

			int i = 0;
			// The null check makes the loop run zero times when "hl" was absent, so historyList is
			// never dereferenced while null.
			for (int len = historyList != null ? historyList.length() : 0; i < len; i++) {
				JSONObject historyObj = historyList.getJSONObject(i);
				Map<String, Object> systemHMap = new HashMap();
				systemHMap.put("rc", historyObj.getInt("rc"));
				systemHMap.put("ic", historyObj.getInt("ic"));
				systemHMap.put("cc", historyObj.getInt("cc"));
				getArray.add(systemHMap);
			}

			// A successful reply with no history returns an empty list as data, not null.
			response.data = getArray;
		}
		return response;
	}

	/**
	 * Posts {t, uid, sid} as form field "j" on the thread pool; a JSON error prints the trace and
	 * returns before sending.
	 */
	public final void sendHistoryList(int userId, String sessionId) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 3305);
			jsonObj.put("uid", userId);
			jsonObj.put("sid", sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> paramList  = new ArrayList();
		paramList.add(new RequestParam("j", jsonObj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

}
