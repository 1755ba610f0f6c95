/*
 * Fetches a boss's level, state and countdown (t 4301) and parses them into a BossLevelInfo held
 * in DefaultResponse.data. requestBossInfo posts the JSON body under key "j" through an
 * HttpPostTask handed to the ThreadPoolManager instance. uid and sid are taken from GameState as
 * they are at call time.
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

public final class BossInfoReq extends NetRequest {

	public BossInfoReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		// On negative status no BossLevelInfo is made, so data stays unset.
		if (ret.status >= 0) {
			BossLevelInfo mainBossInfo = new BossLevelInfo();
			mainBossInfo.bossLevel = jobj.getInt("bl");
			mainBossInfo.status = jobj.getInt("as");
			// "dcd" is read with getLong to match the long countdown field, while "bl" and "as"
			// are ints. All three must be present or JSONException is thrown.
			mainBossInfo.countdown = jobj.getLong("dcd");
			ret.data = mainBossInfo;
		}
		return ret;
	}

	public final void requestBossInfo(int bossId) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 4301);//ProtoID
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
