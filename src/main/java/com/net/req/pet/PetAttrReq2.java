/*
 * Sends a request with type code 1807 for one pet and reads back a single integer under "ca".
 * sendPetRelease builds the JSON body, wraps it as form field "j" and posts it through the
 * ThreadPoolManager instance, so it returns before any reply arrives; parse turns the reply text
 * into a DefaultResponse.
 */
package com.net.req.pet;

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
 * Releases a pet (type code 1807).
 */
public final class PetAttrReq2 extends NetRequest {

	public PetAttrReq2(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		JSONObject json = new JSONObject(jsonStr);
		DefaultResponse dr = new DefaultResponse(json);

		// Only a non-negative status fills data; on a negative status "ca" is not read and data
		// keeps whatever DefaultResponse gave it.
		if (dr.status >= 0) {
			int ca = json.getInt("ca");
			dr.data = ca;
		}

		return dr;
	}

	/**
	 * Sends the release of the pet pid.
	 */
	public void sendPetRelease(int uid, String sid, int pid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1807);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", pid);
		} catch (JSONException e) {
			// A failed put drops the request: nothing is posted.
			e.printStackTrace();
			return;
		}
		List<RequestParam> parames = new ArrayList<RequestParam>();
		RequestParam jsonPram = new RequestParam("j", json.toString());
		parames.add(jsonPram);

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				parames, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
