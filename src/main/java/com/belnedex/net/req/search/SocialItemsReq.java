/*
 * Fetches a page of items (t 5503) and parses them into a PagedList of ItemInfo plus a page index.
 * requestSocialItems posts uid, sid and the requested index. parse reads the optional "il" array
 * and "ga" number only when status is non-negative.
 */
package com.belnedex.net.req.search;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.social.PagedList;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialItemsReq extends NetRequest {

	public SocialItemsReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		LogUtil.error("", "Get==" + data);
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		// Created before the status check and discarded when status is negative.
		PagedList info = new PagedList();
		if (ret.status >= 0) {
			if (jobj.has("il")) {
				JSONArray ja = jobj.getJSONArray("il");
				ArrayList<ItemInfo> il = new ArrayList<ItemInfo>();
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.getJSONObject(i);
					ItemInfo ii = new ItemInfo();
					// Key mapping: "pid" to resId, "ia" to stack, "is" to quality. All three keys
					// are required for each entry.
					ii.resId = jo.getInt("pid");
					ii.stack = jo.getInt("ia");
					ii.quality = jo.getInt("is");
					il.add(ii);
				}
				info.items = il;
			}
			if (jobj.has("ga")) {
				// Without "ga", pageIndex keeps whatever value PagedList starts with.
				info.pageIndex = jobj.getInt("ga");
			}
			ret.data = info;
		}
		return ret;
	}

	public final void requestSocialItems(int uid, String sid, int index) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 5503);// ProtoID
			jobj.put("uid", uid);
			jobj.put("sid", sid);
			// index is sent under "rid", not under "ga", which is the key the reply uses for the
			// page.
			jobj.put("rid", index);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jobj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), list, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
