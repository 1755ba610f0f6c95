/*
 * Fetches the player's records as request type 1306 with uid and sid. On a non-negative status, it
 * returns a list of StatusInfo built from the pl array. parse hands off to the static parseList,
 * which keeps no instance state.
 */
package com.belnedex.net.req.game3;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.StatusInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerListQuery extends NetRequest {

	public PlayerListQuery(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		return parseList(json);
	}

	private static DefaultResponse parseList(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		if (resMeta.status >= 0) {
			JSONArray ja = obj.getJSONArray("pl");
			List<StatusInfo> statusInfos = new ArrayList<StatusInfo>();
			// An empty pl gives an empty list, not null.
			for (int i = 0, isize = ja.length(); i < isize; ++i) {
				JSONObject jo = ja.getJSONObject(i);
				StatusInfo si = new StatusInfo();
				// Reply keys map onto StatusInfo fields as follows: pid to x, g to y, s to hp, l
				// to mp, n to label and lt to startTime.
				si.x = jo.getInt("pid");
				si.y = jo.getInt("g");
				si.hp = jo.getInt("s");
				si.mp = jo.getInt("l");
				si.label = jo.getString("n");
				si.startTime = jo.getLong("lt");
				Long ct = null;
				// ct is optional. Any exception while reading it, such as a missing key or a
				// non-numeric value, gives endTime 0.
				try {
					ct = jo.getLong("ct");
				} catch (Exception e) {
					ct = null;
				}
				si.endTime = ct == null ? 0 : ct.longValue();

				statusInfos.add(si);
			}
			resMeta.data = statusInfos;
		}
		return resMeta;
	}

	public final void queryPlayers(int uid, String sid) {
		JSONObject json = new JSONObject();

		try {
			json.put("t", 1306);
			json.put("uid", uid);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.getServerUrl(), reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
