/*
 * Posts a war status request (type code 2944) with the user id and sid, and returns the raw reply
 * text as data inside a DefaultResponse. The JSON travels as the "j" form parameter in an
 * HttpPostTask run on the shared thread pool. parse logs every reply at error level and extracts
 * no fields. Callers parse the string themselves when the status is zero or above.
 */
package com.belnedex.net.req.war;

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

import org.json.JSONException;
import org.json.JSONObject;

public final class WarStatusReq extends NetRequest {

	public WarStatusReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendWarStatus(int userId, String sid) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2944);
			doc.put("uid", userId);
			doc.put("sid", sid);
		} catch (JSONException e) {
			// A JSON error ends the call, and no request is posted.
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
		LogUtil.error("StoneLog", jsonString);
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (defaultResp.status >= 0) {
			defaultResp.data = jsonString;
		}
		return defaultResp;
	}
}
