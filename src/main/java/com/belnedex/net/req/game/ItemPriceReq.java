/*
 * Requests the price of one item, but builds the price locally. The reply supplies only the item
 * id and amount. Ids 1, 2 and 3 are priced at zero. Other ids look up their ResInfo and read,
 * through a GameDataReader, either the equipment sell price or the consumable price.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询商品价格
 */

public final class ItemPriceReq extends NetRequest  {
	public ItemPriceReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		LogUtil.error(this,result);
		JSONObject json = new JSONObject(result);
		DefaultResponse resp = new DefaultResponse(json);
		// data is created before the status check but is attached to the response only on success.
		ItemUseData data = new ItemUseData();
		if(resp.status >= 0) {
			ItemInfo item = new ItemInfo();
			item.pieceId = json.getInt("pid");
			item.amount = json.getInt("at");
			// Example: pieceId 2 makes iskim true and sets isValue to 0 with no data lookup.
			boolean iskim = (item.pieceId == 1) |(item.pieceId == 2) |(item.pieceId == 3);
			if( iskim) {
				item.isValue = 0;
			} else {
				ResInfo ri = DataManager.getResInfo(item.pieceId);
				GameDataReader r = new GameDataReader();
				try {
				if(ResInfo.isValidGrade(ri.kind))
					item.isValue = r.loadEquipInfo(item.pieceId).sellPrice;
				else {
					item.isValue = r.loadConsumableInfo(item.pieceId).price;
				}
				} finally {
				r.close();
				}
			}
			data.items.add(item);
			resp.data = data;
		}
		return resp;
	}
	
	public final void sendItemPrice(int uid, String sid, int itemId) {
		JSONObject req = new JSONObject();
		try {
			req.put("t", 4403);
			req.put("uid", uid);
			req.put("sid", sid);
			// The item id is sent under the key "tp".
			req.put("tp", itemId);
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
