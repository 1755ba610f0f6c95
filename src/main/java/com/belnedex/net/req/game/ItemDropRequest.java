/*
 * Sends a list of item ids with type code 1707 and parses the reply into an ItemUseData of dropped
 * entries plus an optional long value. requestItemDrop turns the list into a JSON array under "il"
 * and queues the POST on the shared pool. parse logs the raw reply under the "StoneLog" tag before
 * reading it.
 */
package com.belnedex.net.req.game;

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

public final class ItemDropRequest extends NetRequest {

	public ItemDropRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject jObj = new JSONObject(json);
		LogUtil.error("StoneLog", json);
		DefaultResponse result = new DefaultResponse(jObj);
		if (result.status >= 0) {
			ItemUseData data = new ItemUseData();
			// "dl" and "cn" are both optional. A success without them gives an ItemUseData with no
			// items added and cash left at its default.
			if (jObj.has("dl")) {
				JSONArray items = jObj.getJSONArray("dl");
				for (int i = 0; i < items.length(); i++) {
					ItemInfo tmp = new ItemInfo();
					JSONObject jm = items.getJSONObject(i);
					// In each "dl" entry the keys "pid", "is" and "im" are all required; if one is
					// missing, the whole parse fails.
					tmp.pieceId = jm.getInt("pid");
					tmp.isValue = jm.getInt("is");
					tmp.amount = jm.getInt("im");
					data.items.add(tmp);
				}
			}
			if (jObj.has("cn")) {
				data.cash = jObj.getLong("cn");
			}
			result.data = data;
		}
		return result;
	}

	public void requestItemDrop(final int uid, final String sid,
			final ArrayList itemIds) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1707);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			jsonObj.put("il", new JSONArray(itemIds));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
}
