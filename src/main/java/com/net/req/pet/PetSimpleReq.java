/*
 * Sends a pet setting request (type code 1814) with uid, sid and pid through the ThreadPoolManager
 * instance. parse only reads the reply into a DefaultResponse and adds no data, so callers learn
 * just the status.
 */
package com.net.req.pet;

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
 * Discription:精灵简单设置
 */
public final class PetSimpleReq extends NetRequest {
	public PetSimpleReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		JSONObject json = new JSONObject(jsonStr);
		DefaultResponse dr = new DefaultResponse(json);
		// Both outcomes return the DefaultResponse unchanged, and callers tell success from
		// failure by status alone.
		if (dr.status >= 0) {
		}

		return dr;
	}

	/**
	 * 精灵简单设置
	 */
	public void sendPetSimple(int uid, String sid, int pid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1814);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", pid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> parames = new ArrayList<RequestParam>();
		RequestParam jsonPram = new RequestParam("j", json.toString());
		parames.add(jsonPram);

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				parames, handler);
		// execute hands the task to the pool and returns at once.
		ThreadPoolManager.getInstance().execute(task);
	}

}
