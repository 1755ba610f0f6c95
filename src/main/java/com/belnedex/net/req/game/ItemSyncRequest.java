/*
 * Synchronises a player's item list since a given timestamp, using type code 1701, and parses the
 * reply into an ItemList. requestSync records the timestamp in this object, builds the body and
 * queues the POST on the shared pool. parse reads the server's "ts", an optional count and the
 * optional "il" array of ItemInfo entries.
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

public final class ItemSyncRequest extends NetRequest {
	/**
	 * Holds the last timestamp passed to requestSync; parse does not read it.
	 */
	long timestamp = 0;

	public ItemSyncRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject jObj = new JSONObject(json);
		DefaultResponse result = new DefaultResponse(jObj);
		if (result.status >= 0) {
			// "ts" is required on success, so a reply without it throws before any item is read.
			long ts = jObj.getLong("ts");
			ItemList il = new ItemList();
			il.timestamp = ts;
			// On success items is a fresh list, never null, and it stays empty when "il" is
			// absent.
			il.items = new ArrayList<ItemInfo>();
			if (jObj.has("bc")) {
				il.count = jObj.getInt("bc");
			}
			if (jObj.has("il")) {
				JSONArray items = jObj.getJSONArray("il");
				for (int i = 0; i < items.length(); i++) {
					JSONObject jo = items.getJSONObject(i);
					ItemInfo tmp = new ItemInfo();
					tmp.id = jo.getInt("id");
					tmp.type = jo.getInt("it");
					tmp.resId = jo.getInt("rid");
					// The numeric "loc" value is stored as decimal text in name; for example, 42
					// becomes "42".
					tmp.name = String.valueOf(jo.getInt("loc"));
					tmp.stack = jo.getInt("ia");
					tmp.quality = jo.getInt("s");
					tmp.slot = jo.getInt("b");
					// Only "pid" is tested here. When it is present, "piid" must be present too,
					// or getInt throws.
					if (jo.has("pid")) {
						tmp.extra = jo.getInt("pid");
						tmp.count = jo.getInt("piid");
					}
					if (jo.has("sl")) {
						tmp.level = jo.getInt("sl");
					}
					// Only the presence of "bf" matters; its value is never read.
					if (jo.has("bf")) {
						tmp.isNew = true;
					}
					il.items.add(tmp);
				}
			}
			result.data = il;
		}
		return result;
	}

	public void requestSync(final int uid, final String sid,
			final long timestamp) {
		JSONObject jsonObj = new JSONObject();
		this.timestamp = timestamp;
		try {
			jsonObj.put("t", 1701);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			jsonObj.put("ts", timestamp);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

	}
}
