/*
 * Asks the server, with type code 2806, for a list of integer ids and returns them in an
 * IdListHolder as the response data.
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

public final class PrizeRequest extends NetRequest {
	public PrizeRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		if (response.status >= 0) {
			// The holder is attached on every non-negative status, so a reply without "pr" yields
			// an empty list, not a null data field.
			IdListHolder holder = new IdListHolder();
			if (jsonObject.has("pr")) {
				JSONArray pll = jsonObject.getJSONArray("pr");
				for (int i = 0; i < pll.length(); i++) {
					// Ids keep the array's order; an element that cannot be read as an int throws
					// JSONException and aborts the parse.
					holder.ids.add(pll.getInt(i));
				}
			}
			response.data = holder;
		}
		return response;
	}

	public void send(int uid, String sid) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2806);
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
