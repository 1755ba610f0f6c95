/*
 * Sends the bag-list request and turns the server's JSON reply into a DefaultResponse carrying an
 * ItemList. sendBagList puts the user id and session into one JSON object, posts it as parameter
 * "j" through an HttpPostTask on the shared thread pool, and parse fills data only when status is
 * non-negative.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemList;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取背包数据
 */

public final class BagListReq extends NetRequest {
	public BagListReq(ResponseCallback callback) {
		super(callback);
	}
	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		DefaultResponse resp = new DefaultResponse(json);
		// A negative status returns the response with data left unset, so callers must check
		// status before reading data.
		if(resp.status >= 0 ) {
			// "ts" is required; if it is missing, JSONException is thrown out of parse.
			long ts = json.getLong("ts");
			ItemList data = new ItemList();
			data.timestamp = ts;
			if(json.has("bc")) { 
				int count = json.getInt("bc");
				data.count = count;
			} 
			// The list is created even when "il" is missing, so a successful reply always yields a
			// non-null, possibly empty, item list.
			data.items = new ArrayList();
			if(json.has("il")){
				JSONArray pieceList= json.getJSONArray("il");
				for(int i=0;i<pieceList.length();i++){
					JSONObject itemJson = pieceList.getJSONObject(i);
					ItemInfo item = new ItemInfo();
					item.id = itemJson.getInt("id");//道具ID
					item.type = itemJson.getInt("it");//道具类型
					item.resId = itemJson.getInt("rid");//道具资源ID
					// The numeric "loc" value is stored as its decimal text, e.g. 1203 becomes
					// "1203".
					item.name = String.valueOf(itemJson.getInt("loc"));//道具名称
					item.stack = itemJson.getInt("ia");//道具堆叠数量
					item.quality = itemJson.getInt("s");//道具品质
					item.slot = itemJson.getInt("b");//道具槽
					// "pid" and "piid" go together: when "pid" is present, a missing "piid"
					// throws.
					if(itemJson.has("pid")){ 
						item.extra = itemJson.getInt("pid");//扩展位
						item.count = itemJson.getInt("piid");//状态字
					}
					if(itemJson.has("sl"))
						item.level = itemJson.getInt("sl");//道具技能等级
					// Only the key's presence matters; any "bf" value, even false or 0, marks the
					// item new.
					if(itemJson.has("bf"))
						item.isNew = true;
					data.items.add(item);
				}
			}
			resp.data = data;
		}
		return resp;
	}
	
	public final void sendBagList(int userId, String sessionId) {
		JSONObject creature = new JSONObject();
		try {
			creature.put("t", 1703);
			creature.put("uid",userId);
			creature.put("sid", sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", creature.toString()));
		HttpPostTask task = new HttpPostTask(this,GameConfig.getServerUrl(), 
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
