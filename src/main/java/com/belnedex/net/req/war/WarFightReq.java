/*
 * Posts a war fight request for one node (type code 2947) and parses the reply into a
 * WarFightResult. sendWarFight sends nodeId as "nid" inside the "j" parameter on the thread pool.
 * parse logs every raw reply at error level. When the status is zero or above, it requires "ib"
 * and reads "w", "br" and "lf" only when they are present.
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

public final class WarFightReq extends NetRequest {

	public WarFightReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendWarFight(int userId, String sid, int nodeId) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2947);
			doc.put("uid", userId);
			doc.put("sid", sid);
			doc.put("nid", nodeId);
		} catch (JSONException e) {
			// A JSON error ends the call, and no task is created.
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
		LogUtil.error("StoneLog", "FactionWarFightReq line73 " + jsonString);
		JSONObject jObject = new JSONObject(jsonString);
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (defaultResp.status >= 0) {
			WarFightResult result = new WarFightResult();
			// A missing "ib" throws JSONException out of parse even when the status indicates
			// success.
			result.itemId = jObject.getInt("ib");
			if (jObject.has("w")) {
				result.wins = jObject.getInt("w");
			}
			// battleRecord receives the entire reply text, not the "br" value alone; it stays null
			// when "br" is absent.
			if (jObject.has("br")) {
				result.battleRecord = jsonString;
			}
			if (jObject.has("lf")) {
				result.losses = jObject.getInt("lf");
			}
			defaultResp.data = result;
		}
		return defaultResp;
	}
}
