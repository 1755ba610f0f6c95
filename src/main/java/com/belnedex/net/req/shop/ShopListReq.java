/*
 * Requests one shop tab (command 2502, tab index sent as "tab") and parses the reply into a
 * ShopItem array. Two optional lists feed it: "items" entries are regular goods, and "tlis"
 * entries also carry server stock and limit, original price and bought count. Only "tlis" entries
 * get the sale window read from the top-level "bt" and "et". Items from "items" come first, then
 * those from "tlis", each in reply order.
 */
package com.belnedex.net.req.shop;

import android.util.Log;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ShopItem;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;

public final class ShopListReq extends NetRequest {

	public ShopListReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException{
		// Logs the raw reply through Android Log at error level with an empty tag.
		Log.e("", "商城＝＝"+json);
		JSONObject jsonObj = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (response.status >= 0) {
			List<ShopItem> items = new ArrayList();
			long starttime = 0;
			long endtime = 0;
			// Only "bt" is checked, so when it is present "et" must be too; without "bt", both
			// times stay 0.
			if (jsonObj.has("bt")) {
				starttime = jsonObj.getLong("bt");
				endtime = jsonObj.getLong("et");
			}
			if (jsonObj.has("items")) {
				JSONArray itemArray = jsonObj.getJSONArray("items");
				int i = 0;
				for (int len = itemArray.length(); i < len; i++) {
					ShopItem item = new ShopItem();
					JSONObject obj = itemArray.getJSONObject(i);
					item.itemId = obj.getInt("id");
					// Every field except id is optional and keeps the ShopItem default when
					// missing.
					if (obj.has("gift"))
						item.giftPrice = obj.getInt("gift");
					if (obj.has("go"))
						item.goldPrice = obj.getInt("go");
					if (obj.has("li"))
						item.buyLimit = obj.getInt("li");
					if (obj.has("oid"))
						item.orderId = obj.getInt("oid");
					if (obj.has("tab"))
						item.type = obj.getInt("tab");
					items.add(item);
				}
			}
			if (jsonObj.has("tlis")) {
				// This list uses different keys for the same fields: gift price is "gf" instead of
				// "gift", type is "tb" instead of "tab", and buy limit is "bl" instead of "li".
				JSONArray itemArray = jsonObj.getJSONArray("tlis");
				int i = 0;
				for (int len = itemArray.length(); i < len; i++) {
					ShopItem item = new ShopItem();
					JSONObject obj = itemArray.getJSONObject(i);
					item.itemId = obj.getInt("id");
					if (obj.has("oid"))
						item.orderId = obj.getInt("oid");
					if (obj.has("gf"))
						item.giftPrice = obj.getInt("gf");
					if (obj.has("go"))
						item.goldPrice = obj.getInt("go");
					if (obj.has("tb"))
						item.type = obj.getInt("tb");
					if (obj.has("is"))
						item.bindType = obj.getInt("is");
					if (obj.has("lac"))
						item.serverLimit = obj.getInt("lac");
					if (obj.has("lp"))
						item.serverStock = obj.getInt("lp");
					if (obj.has("bl"))
						item.buyLimit = obj.getInt("bl");
					if (obj.has("op"))
						item.originalPrice = obj.getInt("op");
					if (obj.has("bta"))
						item.boughtCount = obj.getInt("bta");
					// Only these entries get the window; items from "items" keep their default
					// times.
					item.startTime = starttime;
					item.endTime = endtime;
					items.add(item);
				}
			}
			// Returns an array, which is empty when neither list is present.
			response.data = items.toArray(new ShopItem[0]);
		}
		return response;
	}

	public final void sendShopList(int userId, String sessionId, int pageIndex) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 2502);
			jsonObj.put("uid", userId);
			jsonObj.put("sid", sessionId);
            jsonObj.put("tab", pageIndex);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> paramList  = new ArrayList();
		paramList.add(new RequestParam("j", jsonObj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
