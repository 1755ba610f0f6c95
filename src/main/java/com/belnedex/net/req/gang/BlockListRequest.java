/*
 * Fetches a block list from the game server and decodes the reply into a BlockListResult.
 * requestBlockList builds a type 3404 JSON body and posts it off the caller's thread. parse turns
 * the reply text into a DefaultResponse, and attaches the result as its data only when status is
 * zero or more.
 */
package com.belnedex.net.req.gang;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BlockListRequest extends NetRequest {

	public BlockListRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		JSONObject json = new JSONObject(str);
		DefaultResponse resp = new DefaultResponse(json);
		BlockListResult slr = new BlockListResult();
		if (resp.status >= 0) {
			// Keys g, s1 and s2 are required once status is non-negative; if one is missing,
			// getInt throws JSONException out of parse.
			slr.group = json.getInt("g");
			slr.side1 = json.getInt("s1");
			slr.side2 = json.getInt("s2");
			// A missing bl key leaves blocks empty rather than failing.
			if (json.has("bl")) {
				JSONArray sl = json.getJSONArray("bl");
				for (int i = 0; i < sl.length(); i++) {
					RankEntry fr = new RankEntry();
					JSONObject news = sl.getJSONObject(i);
					fr.count = news.getInt("c");
					fr.name = news.getString("an");
					fr.wins = news.getInt("w");
					fr.actionCount = news.getInt("ac");
					fr.bonus = news.getInt("b");
					fr.weight = news.getInt("wt");
					// Entries keep the server's array order.
					slr.blocks.add(fr);
				}
			}
			resp.data = slr;
		}
		return resp;
	}

	/**
	 * t:3404 uid:用户ID sid:服务器ID s:100
	 * 
	 */

	public void requestBlockList(int userId, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3404);
			json.put("uid", userId);
			json.put("sid", sid);
			json.put("s", 100);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		// The post runs on the shared pool, so this method returns before any reply arrives.
		ThreadPoolManager.getInstance().execute(task);
	}
}
