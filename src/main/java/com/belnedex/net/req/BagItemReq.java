/*
 * Sends an operation on an item in the player's bag as command 2501. The reply is parsed into a
 * plain DefaultResponse with no extra data.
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

import org.json.JSONException;
import org.json.JSONObject;

/** 物品操作 */
public final class BagItemReq extends NetRequest {

	public BagItemReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		// No payload is read here, so callers get only the status carried by DefaultResponse.
		return new DefaultResponse(object);
	}

	/**
	 * targetType, itemId and itemAmount are sent unchecked as tab, iid and ia, along with the
	 * player id and session key, all inside the j parameter.
	 */
	public final void requestBagItemOp(int playerId, String onceKey, int targetType, int itemId, int itemAmount) {
		JSONObject object = new JSONObject();
		try {
			object.put("t", 2501);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("tab", targetType);
			object.put("iid", itemId);
			object.put("ia", itemAmount);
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
