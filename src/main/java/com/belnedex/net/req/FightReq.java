/*
 * Starts a fight against the target given by mId through command 1002, and passes the raw reply
 * text back as the response data.
 */
package com.belnedex.net.req;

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

/** 斗技 */
public final class FightReq extends NetRequest {

	public FightReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		// The whole reply is logged before parsing, so a reply that then fails JSON parsing still
		// reaches the log.
		LogUtil.error("StoneLog", "FightReq result " + result);
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		// The raw text is attached whatever the status, so callers must check status themselves
		// before using it.
		response.data = result;
		return response;
	}

	public final void requestFight(int playerId, String onceKey, int mId) {
		JSONObject object = new JSONObject();
		try {
			object.put("t", 1002);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("omid", mId);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		// This request sends its JSON under the parameter z rather than j.
		params.add(new RequestParam("z", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
