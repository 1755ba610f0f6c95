/*
 * Asks the server for the player's current energy value. sendEnergyReq posts uid and sid as form
 * parameter "z" on the shared thread pool. parse wraps the reply in a DefaultResponse and, when
 * status is zero or higher, sets data to the integer under "en".
 */
package com.belnedex.net.req.copy;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体力
 * 
 */
public final class EnergyReq extends NetRequest {

	public EnergyReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);

		DefaultResponse response = new DefaultResponse(json);

		if (response.status >= 0) {
			
			// en is optional: if it is absent, data stays unset even on success, so callers must
			// handle a missing value.
			if (json.has("en")) {
				response.data = json.getInt("en");
			}
		}

		return response;
	}

	public void sendEnergyReq(int uid, String sid) {

		JSONObject json = new JSONObject();
		try {
			json.put("t", 4605);
			json.put("uid", uid);
			json.put("sid", sid);

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> reqs = new ArrayList<RequestParam>();
		reqs.add(new RequestParam("z", json.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				reqs, handler);

		ThreadPoolManager.getInstance().execute(task);
	}
	
}
