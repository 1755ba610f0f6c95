/*
 * Claims a boss reward (t 4306) for a boss id and returns the raw reply. The body carries uid and
 * sid from GameState plus "bid", and is sent as form key "j" by an HttpPostTask handed to the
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

public final class BossRewardReq extends NetRequest {

	public BossRewardReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(final String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		// No fields are extracted. data is the unparsed response string, and it is set even when
		// status is negative.
		ret.data = data;
		return ret;
	}
	/**
	 * uid and sid are read from GameState at call time rather than passed in.
	 */
	public final void requestBossReward(int bossId) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 4306);//ProtoID
			jobj.put("uid", GameState.cachedIdA);
			jobj.put("sid", GameState.cachedNameB);
			jobj.put("bid", bossId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jobj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), list, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
