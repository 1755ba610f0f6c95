/*
 * Enters or resets a room with command 1006, posting under parameter "z", and returns the raw
 * reply text as data when the status is non-negative. Both request methods send the same user id,
 * session id and room id. A reset differs only by an added "rt" of 1.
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
 * 房间 
 * 1. 房间进入 
 * 2. 房间重置
 */
public final class RoomActionReq extends NetRequest {

	public RoomActionReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(object);
		if (response.status >= 0) {
			response.data = json;
		}
		return response;
	}

	/**
	 * 进入房间
	 */
	public final void requestRoomEnter(int id, String sid, int roomId) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1006);
			json.put("uid", id);
			json.put("sid", sid);
			json.put("rid", roomId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("z", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

	/**
	 * 重置房间
	 */
	public final void requestRoomReset(int id, String sid, int roomId) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1006);
			json.put("uid", id);
			json.put("sid", sid);
			json.put("rid", roomId);
			// This key is the only difference from requestRoomEnter, whose request has no "rt" key
			// at all.
			json.put("rt", 1);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("z", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
