/*
 * Requests an item listing with type code 2804 plus the user id and session id, and parses the
 * reply into an ItemInfo attached to the DefaultResponse. The totals come from top-level keys, and
 * each object in the optional "pl" array becomes an ItemEntry appended in array order.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListRequest extends NetRequest {
	public ItemListRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		ItemInfo itemInfo = new ItemInfo();
		// All five top-level keys are required on success; a missing one makes getInt throw
		// JSONException, so no ItemInfo is attached.
		if (response.status >= 0) {
			itemInfo.gold = jsonObject.getInt("g");
			itemInfo.fame = jsonObject.getInt("f");
			itemInfo.cardCount = jsonObject.getInt("c");
			itemInfo.rankPoints = jsonObject.getInt("r");
			itemInfo.reward = jsonObject.getInt("rf");
			// Without "pl" the list stays empty; with an empty array the loop runs zero times.
			if (jsonObject.has("pl")) {
				JSONArray pll = jsonObject.getJSONArray("pl");
				for (int i = 0; i < pll.length(); i++) {
					ItemEntry item = new ItemEntry();
					// getJSONObject throws if an element is not an object, which abandons the
					// whole parse.
					JSONObject itemObj = pll.getJSONObject(i);
					item.rank = itemObj.getInt("r");
					item.name = itemObj.getString("n");
					item.fans = itemObj.getInt("f");
					item.count = itemObj.getInt("c");
					item.grade = itemObj.getInt("g");
					itemInfo.items.add(item);
				}
			}
			response.data = itemInfo;
		}
		return response;
	}

	public void send(int uid, String sid) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2804);
			jo.put("uid", uid);
			jo.put("sid", sid);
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
