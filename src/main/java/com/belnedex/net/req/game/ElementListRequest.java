/*
 * Fetches a player's element list with type code 1302, either the whole list or one chosen by a
 * pid, and parses the reply into a ListInfo of ItemInfo entries. The two request methods build the
 * same body except for the optional "pid" field. Each then queues an HttpPostTask on the shared
 * pool with this object and the handler. parse fills data only when the status is non-negative.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ListInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ElementListRequest extends NetRequest {
	public ElementListRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject jObj = new JSONObject(json);
		DefaultResponse result = new DefaultResponse(jObj);
		if (result.status >= 0) {
			ListInfo smInfo = new ListInfo();
			// On success "elist" and "fe" are both required; if either is missing, getJSONArray or
			// getInt throws JSONException and the whole parse fails.
			JSONArray items = jObj.getJSONArray("elist");
			for (int i = 0; i < items.length(); i++) {
				JSONObject jo = items.getJSONObject(i);
				ItemInfo item = new ItemInfo();
				item.id = jo.getInt("eid");
				item.resId = jo.getInt("pid");
				item.quality = jo.getInt("s");
				item.level = jo.getInt("sl");
				item.bindIndex = jo.getInt("e");
				// The "fmsl" key is optional per entry; without it, maxCount keeps whatever value
				// ItemInfo starts with.
				if (jo.has("fmsl")) {
					item.maxCount = jo.getInt("fmsl");
				}
				smInfo.items.add(item);
			}
			smInfo.id = jObj.getInt("fe");
			// The "tsl" key is optional; without it, count keeps the ListInfo default.
			if (jObj.has("tsl")) {
				smInfo.count = jObj.getInt("tsl");
			}
			result.data = smInfo;
		}
		return result;
	}

	public void requestElements(final int uid, final String sid) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1302);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
	
	public void requestElementByPid(final int uid, final String sid, final int pid) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1302);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			// This extra "pid" field is the only difference from requestElements.
			jsonObj.put("pid", pid);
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
