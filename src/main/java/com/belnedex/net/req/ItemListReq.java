/*
 * Fetches the state of the function buttons with command 4701 and collects them into an
 * ItemMapData keyed by button id.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.settings.ButtonState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 获得功能按钮列表 */
public final class ItemListReq extends NetRequest {

	public ItemListReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		// The reply is logged with the command number before parsing.
		LogUtil.error(this, "4701:" + result);
		DefaultResponse response = new DefaultResponse(object);
		if (response.status >= 0) {
			object.getInt("gt");
			ItemMapData itemMapData = new ItemMapData();
			// isl is optional, so a reply without it still yields an empty map rather than null.
			if (object.has("isl")) {
				JSONArray objectArray = object.getJSONArray("isl");
				for (int i = 0; i < objectArray.length(); i++) {
					ButtonState item = new ButtonState();
					JSONObject itemObj = objectArray.getJSONObject(i);
					item.buttonId = itemObj.getInt("id");
					item.visibleState = itemObj.getInt("s");
					// The press state br is read only for buttons whose visible state is 0. Other
					// buttons keep ButtonState's default pressState.
					if (item.visibleState == 0) {
						item.pressState = itemObj.getInt("br");
					}
					// SparseArray.put replaces an existing key, so if two entries share an id, the
					// later one wins.
					itemMapData.items.put(item.buttonId, item);
				}
			}
			response.data = itemMapData;
		}
		return response;
	}

	/**
	 * Only the player id and session key are sent with command 4701, in the j parameter.
	 */
	public final void requestButtonList(int playerId, String onceKey) {
		JSONObject object = new JSONObject();
		try {
			object.put("t", 4701);
			object.put("uid", playerId);
			object.put("sid", onceKey);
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
