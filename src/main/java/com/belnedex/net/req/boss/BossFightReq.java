/*
 * Sends a boss challenge (t 4302) for one boss id and hands back the reply without extracting
 * fields. uid and sid come from GameState, and the body is posted by an HttpPostTask given to the
 * ThreadPoolManager instance.
 */
package com.belnedex.net.req.boss;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挑战boss
 */
public final class BossFightReq extends NetRequest {

	public BossFightReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		// data holds the raw response string rather than a parsed object, so callers parse it
		// themselves; status is still read through DefaultResponse.
		ret.data = data;
		return ret;
	}

	public final void requestBossFight(int bossId) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 4302);//ProtoID
			jobj.put("uid", GameState.cachedIdA);
			jobj.put("sid", GameState.cachedNameB);
			jobj.put("bid", bossId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> list = new ArrayList<RequestParam>();
		// Unlike the other boss requests shown, the JSON goes under form key "z" instead of "j".
		list.add(new RequestParam("z", jobj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), list, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
