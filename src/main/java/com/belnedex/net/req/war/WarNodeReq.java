/*
 * Posts a war node request with the node id and returns the raw reply text inside a
 * DefaultResponse. sendWarNode puts the JSON into the "j" form parameter and runs an HttpPostTask
 * on the shared thread pool without waiting. parse extracts no fields, so callers get the whole
 * reply string as data when the status is zero or above.
 */
package com.belnedex.net.req.war;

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
 * Requests a war node (type code 2948). nodeId is sent as "nid", the same key WarFightReq uses.
 */
public final class WarNodeReq extends NetRequest {

	public WarNodeReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendWarNode(int userId, String sid, int nodeId) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2948);
			doc.put("uid", userId);
			doc.put("sid", sid);
			doc.put("nid", nodeId);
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
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (defaultResp.status >= 0) {
			defaultResp.data = jsonString;
		}
		return defaultResp;
	}
}
