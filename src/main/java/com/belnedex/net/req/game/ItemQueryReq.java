/*
 * Queries one item's value by item id and type. On success it returns a single ItemInfo from this
 * package as the response data, not a list. Failure statuses return the response untouched.
 */
package com.belnedex.net.req.game;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询道具价格
 *
 */
public final class ItemQueryReq extends NetRequest  {
	public ItemQueryReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		LogUtil.error(this,result);
		JSONObject json = new JSONObject(result);
		DefaultResponse resp = new DefaultResponse(json);
		if (resp.status < 0) {
			return resp;
		}
		ItemInfo data = new ItemInfo();
		// All three keys are required; if any is missing, JSONException is thrown and the whole
		// parse fails.
		data.pieceId = json.getInt("pid");
		data.isValue = json.getInt("is");
		data.amount = json.getInt("at");
		resp.data = data;
		return resp;
	}

	public final void sendItemQuery(int uid, String sid, int itemId, int type) {
		JSONObject req = new JSONObject();
		try {
			// Uses the same JSON-in-"j" envelope as the other requests; only the type code and the
			// "iid" and "tp" fields differ.
			req.put("t", 4402);
			req.put("uid", uid);
			req.put("sid", sid);
			req.put("iid", itemId);
			req.put("tp", type);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", req.toString()));
		HttpPostTask task = new HttpPostTask(this,GameConfig.getServerUrl(), 
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
