/*
 * Sends a boss revive request (t 4305) with a boss id and revive type, and returns only the status
 * wrapper. requestBossRevive reads uid and sid from GameState, builds the JSON body and posts it
 * under form key "j" through an HttpPostTask handed to the ThreadPoolManager instance.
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

public final class BossUpgradeReq extends NetRequest {

	public BossUpgradeReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		// Nothing beyond what DefaultResponse reads is extracted, so this class never sets data.
		return new DefaultResponse(jobj);
	}

	/**
	 * reviveType goes in the same "mt" key that BossModeReq uses for mode, but under proto 4305.
	 */
	public final void requestBossRevive(int bossId, int reviveType) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 4305);// ProtoID
			jobj.put("uid", GameState.cachedIdA);
			jobj.put("sid", GameState.cachedNameB);
			jobj.put("bid", bossId);
			jobj.put("mt", reviveType);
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
