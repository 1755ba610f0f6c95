/*
 * Posts a rank slot request that carries memberId and returns the reply as a bare DefaultResponse.
 * sendPromote puts the JSON into the "j" form parameter and runs an HttpPostTask on the shared
 * thread pool, returning at once. parse attaches no data, so callers can read only what
 * DefaultResponse itself extracts, whatever the status.
 */
package com.belnedex.net.req.misc;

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
 * Sends the rank slot request (type code 2911), with memberId as "pid".
 */
public final class RankSlotReq extends NetRequest {

	public RankSlotReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendPromote(int userId, String sid, int memberId) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2911);
			doc.put("uid", userId);
			doc.put("sid", sid);
			doc.put("pid", memberId);
		} catch (JSONException e) {
			// If building the JSON fails, nothing is posted.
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
		return new DefaultResponse(jObject);
	}
}
