/*
 * Posts an action request for a dungeon section and returns the server's reply with only its
 * common fields. sendDungeonActionReq packs uid, sid, the type under "did" and the section id
 * under "id" into one JSON value. It sends that value as form parameter "z" through a pooled
 * HttpPostTask. parse only wraps the reply in a DefaultResponse, so callers get the status and no
 * data.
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
 * 领取奖励或购买功能
 * 
 */
public final class DungeonActionReq extends NetRequest {

	public DungeonActionReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);

		DefaultResponse response = new DefaultResponse(json);

		int t = response.status;

		return response;
	}

	public void sendDungeonActionReq(int uid, String sid, int type, int sectionId) {

		JSONObject json = new JSONObject();
		try {
			json.put("t", 4604);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("did", type);
			json.put("id", sectionId);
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
