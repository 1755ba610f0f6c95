/*
 * Sets a boss mode (t 4304) and returns the server's "ab" integer as the response data. The chosen
 * mode is also kept on the instance. The body is posted under "j" by an HttpPostTask handed to the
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

public final class BossModeReq extends NetRequest {
	/**
	 * Last mode passed to requestBossMode; it stays 0 until the first call.
	 */
	public int mode;

	public BossModeReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		if (ret.status >= 0) {
			// data becomes a boxed Integer only when status is non-negative.
			ret.data = jobj.getInt("ab");
		}
		return ret;
	}

	public final void requestBossMode(int mode, int bossId) {
		// Stored before the JSON is built, so it is set even if the method returns early from the
		// catch block.
		this.mode = mode;
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 4304);// ProtoID
			jobj.put("uid", GameState.cachedIdA);
			jobj.put("sid", GameState.cachedNameB);
			jobj.put("bid", bossId);
			jobj.put("mt", mode);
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
