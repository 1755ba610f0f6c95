/*
 * Fetches gang info with a type 3401 body and decodes the reply into a GangInfo. On a non-negative
 * status, parse always reads gid, hg, s1 and s2, and reads g and b only when the gang id is
 * positive.
 */
package com.belnedex.net.req.gang;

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

/**
 * 获取帮派信息
 * 
 */
public final class GangInfoRequest extends NetRequest {

	public GangInfoRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		JSONObject json = new JSONObject(str);
		DefaultResponse resp = new DefaultResponse(json);
		GangInfo slr = new GangInfo();
		if (resp.status >= 0) {
			slr.gangId = json.getInt("gid");
			if (slr.gangId > 0) {
				// Only g values 0 and 1 are mapped; any other value leaves enabled at its default
				// false.
				if (json.getInt("g") == 0) {
					slr.enabled = false;
				}
				if (json.getInt("g") == 1) {
					slr.enabled = true;
				}
				// Stored into a Long, so balance stays null when gid is zero or negative.
				slr.balance = json.getLong("b");
			}
			// pb is optional; when it is absent, points stays 0.
			if (json.has("pb")) {
				slr.points = json.getInt("pb");
			}
			// These three keys are required; a missing one throws JSONException.
			slr.homeGroup = json.getInt("hg");
			slr.side1 = json.getInt("s1");
			slr.side2 = json.getInt("s2");
			resp.data = slr;
		}
		return resp;
	}

	/**
	 * uid:玩家ID sid：服务器ID t:3401
	 */

	public void requestGangInfo(int userId, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3401);
			json.put("uid", userId);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
