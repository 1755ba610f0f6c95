/*
 * Fetches a player's currency balances with type code 1305 and parses them into a StatusInfo.
 * requestPlayerStats queues the POST on the shared thread pool. parse logs the raw reply at warn
 * level, then reads the balances when the status is non-negative.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerStatRequest extends NetRequest {

	public PlayerStatRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		LogUtil.warn(this, json);
		JSONObject jObj = new JSONObject(json);
		DefaultResponse result = new DefaultResponse(jObj);
		if (result.status >= 0) {
			StatusInfo item = new StatusInfo();
			// All seven balance keys are required and read as longs. If any one is missing, parse
			// throws and no StatusInfo is returned.
			item.copper = jObj.getLong("c");
			item.gold = jObj.getLong("g");
			item.bindingGold = jObj.getLong("gf");
			item.credit10 = jObj.getLong("c10");
			item.credit11 = jObj.getLong("c11");
			item.credit12 = jObj.getLong("c12");
			item.credit14 = jObj.getLong("c14");
			// "cg" is the only optional balance, so cashGift keeps its StatusInfo default when the
			// key is absent.
			if(jObj.has("cg")){
				item.cashGift = jObj.getLong("cg");
			}
			result.data = item;
		}
		return result;
	}

	public void requestPlayerStats(final int uid, final String sid) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1305);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		// The body is sent as one form field "j" that holds the JSON text.
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
}
