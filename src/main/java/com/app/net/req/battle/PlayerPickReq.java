/*
 * Sends the player's arena challenge pick with command 2310, carrying flag as "pid". It returns
 * only the DefaultResponse built from the reply and attaches no data.
 */
package com.app.net.req.battle;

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
 * 竞技场玩家的挑战类型请求
 */
public final class PlayerPickReq extends NetRequest {

	public PlayerPickReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		return new DefaultResponse(json);
	}

	/**
	 * flag is passed through unchanged, and no range is checked here, so the server receives
	 * whatever value the caller gives.
	 */
	public final void requestPick(int uid, String sid, int flag) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2310);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", flag);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
