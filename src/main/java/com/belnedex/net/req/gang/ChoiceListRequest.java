/*
 * Requests the choice list with a type 4001 body and decodes the reply into a ChoiceList of ids
 * paired with states. parse fills the list only when status is zero or more, and then always adds
 * two fixed entries after the server's entries.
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

/**
 * 获取选择列表
 * 
 */
public final class ChoiceListRequest extends NetRequest {

	public ChoiceListRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		JSONObject json = new JSONObject(str);
		DefaultResponse resp = new DefaultResponse(json);
		ChoiceList slr = new ChoiceList();
		if (resp.status >= 0) {
			// Without sl, the list still ends up holding just the two fixed entries.
			if (json.has("sl")) {
				JSONArray sl = json.getJSONArray("sl");
				for (int i = 0; i < sl.length(); i++) {
					JSONObject news = sl.getJSONObject(i);
					slr.ids.add(news.getInt("id"));
					// Adding the id and the state together keeps both lists the same length.
					slr.states.add(news.getInt("s"));
				}
			}
			// 固定追加 id 3、4，状态为 0
			slr.ids.add(3);
			slr.states.add(0);
			slr.ids.add(4);
			slr.states.add(0);
			resp.data = slr;
		}
		return resp;
	}

	/**
	 * t:4001 uid:用户ID sid:服务器ID
	 */

	public void requestSelectList(int userId, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 4001);
			json.put("uid", userId);
			json.put("sid", sid);
		} catch (JSONException e) {
			// If building the body fails, the stack trace is printed and no request is sent.
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
