/*
 * Requests a single integer with type code 2805, the user id and the session id, and returns it as
 * the response data.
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

public final class LevelRequest extends NetRequest {
	public LevelRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		if (response.status >= 0) {
			// The "g" key is optional: when it is missing, data is not assigned here, and when it
			// is present the int is boxed into an Integer.
			if (jsonObject.has("g")) {
				response.data = jsonObject.getInt("g");
			}
		}
		return response;
	}

	public void send(int uid, String sid) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2805);
			jo.put("uid", uid);
			jo.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		// As in the other requests, the JSON goes out as form parameter "j", and the post runs on
		// the shared ThreadPoolManager instance.
		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jo.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				list, handler);
		ThreadPoolManager.getInstance().execute(task);

	}
}
