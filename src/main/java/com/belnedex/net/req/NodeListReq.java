/*
 * Asks for the node states of one map with command 1508, and returns them as an IdStatePairs built
 * from the nl array.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 地图结点列表 */
public final class NodeListReq extends NetRequest {

	public NodeListReq(ResponseCallback callback) {
		super(callback);
	}

	/**
	 * Both arrays are sized to the JSON array, so index i in ids and states comes from the same
	 * entry. For example, [{id:4,s:1},{id:7,s:0}] gives ids {4,7} and states {1,0}. An empty array
	 * gives zero-length arrays, and an entry missing id or s throws JSONException.
	 */
	public static IdStatePairs parseIdStatePairs(JSONArray array) throws JSONException {
		IdStatePairs pair = new IdStatePairs(array.length());
		JSONObject object = null;
		for (int i = 0; i < array.length(); i++) {
			object = array.getJSONObject(i);
			pair.ids[i] = object.getInt("id");
			pair.states[i] = object.getInt("s");
		}
		return pair;
	}

	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		if (response.status >= 0) {
			// On success nl is required. A negative status leaves data unset.
			JSONArray array = object.getJSONArray("nl");
			response.data = parseIdStatePairs(array);
		}
		return response;
	}

	/**
	 * mapId is sent as mid, together with the player id and session key.
	 */
	public final void requestMapMid(int playerId, String onceKey, int mapId) {
		JSONObject object = new JSONObject();
		try {
			object.put("t", 1508);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("mid", mapId);
			new JSONArray();
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
