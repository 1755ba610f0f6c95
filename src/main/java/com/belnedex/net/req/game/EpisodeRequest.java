/*
 * Asks the server with type code 4401 for an episode value for a given type "tp", and returns it
 * in an EpisodeInfo. requestEpisode queues the POST on the shared pool. parse logs the raw reply
 * at error level and then reads "ep".
 */
package com.belnedex.net.req.game;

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

public final class EpisodeRequest extends NetRequest {

	public EpisodeRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		LogUtil.error(this, json);
		JSONObject jObj = new JSONObject(json);
		DefaultResponse result = new DefaultResponse(jObj);
		// The EpisodeInfo is built even on failure, but it is attached only when the status is
		// non-negative.
		EpisodeInfo info = new EpisodeInfo();
		if (result.status >= 0) {
			// "ep" is required on success: if it is missing, getInt throws and the parse fails.
			info.episode = jObj.getInt("ep");
			result.data = info;
		}
		return result;
	}

	public void requestEpisode(final int uid, final String sid, final int type) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 4401);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			jsonObj.put("tp", type);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		// The body is sent as the single form field "j".
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
}
