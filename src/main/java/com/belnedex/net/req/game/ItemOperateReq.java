/*
 * Sends an item operation (type, item id, amount) and parses the reply into an ItemUseResp. The
 * reply's "ot" selects which fields are read. Operation 1 carries a sale result with an item list
 * and optional balances, and operation 2 carries only a cash amount. Any other value leaves only
 * opType set.
 */
package com.belnedex.net.req.game;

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

/**
 * 道具操作
 */

public final class ItemOperateReq extends NetRequest {
	public ItemOperateReq(ResponseCallback callback) {
		super(callback);
	}
	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		DefaultResponse resp = new DefaultResponse(json);
		// A failed status skips all parsing and leaves data unset.
		if(resp.status < 0 )
			return resp;
		ItemUseResp data = new ItemUseResp();
		data.opType = json.getInt("ot");
		if(data.opType == 1){
			data.sellAmount = json.getInt("sa");
			data.shopId		= json.getInt("spid");
			// Each "il" entry needs "pid", "ia" and "is"; a missing key throws JSONException.
			if(json.has("il")){
				JSONArray pieceList= json.getJSONArray("il");
				for(int i=0;i<pieceList.length();i++){
					ItemInfo item = new ItemInfo();
					JSONObject itemJson = pieceList.getJSONObject(i);
					item.pieceId = itemJson.getInt("pid");
					item.amount = itemJson.getInt("ia");
					item.isValue = itemJson.getInt("is");
					data.items.add(item);
				}
			}
			if(json.has("ga"))
				data.gold = json.getLong("ga");
			// In operation 1, "ca" is read as a long into cash; in operation 2 the same key goes
			// into the int cashAmount.
			if(json.has("ca"))
				data.cash = json.getLong("ca");
		 }
		if(data.opType == 2)
			data.cashAmount = json.getInt("ca");
		resp.data = data;
		return resp;
	}
	
	public final void sendItemOperate(int userId, String sessionId,int opType, int itemId, int itemAmount) {
		JSONObject item = new JSONObject();
		try {
			item.put("t", 1705);
			item.put("uid", userId);
			item.put("sid", sessionId);
			item.put("ot", opType);
			item.put("iid", itemId);
			item.put("ia", itemAmount);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// The whole request is one JSON object sent under the single form field "j".
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", item.toString()));
		HttpPostTask task = new HttpPostTask(this,GameConfig.getServerUrl(), 
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
	
}
