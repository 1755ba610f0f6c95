/*
 * Fetches two optional lists (t 5501) and packs them into a SocialListData: "rl" entries become
 * maps and "ic" becomes a list of strings. requestRequestList posts uid and sid under form key
 * "j". parse attaches the result only when status is non-negative.
 */
package com.belnedex.net.req.search;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.social.SocialListData;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestListReq extends NetRequest {

	public RequestListReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		LogUtil.error("", "List==" + data);
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		// Built before the status check but attached only when status is non-negative, so on error
		// it is discarded.
		SocialListData info = new SocialListData();
		if (ret.status >= 0) {
			// Either array may be missing. The matching field is then left untouched rather than
			// set to an empty list.
			if (jobj.has("rl")) {
				JSONArray ja = jobj.getJSONArray("rl");
				List s = new ArrayList();
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.getJSONObject(i);
					Map<String, Object> map = new HashMap<String, Object>();
					// Each "rl" entry must carry "id" and "s", and both keep their key names in
					// the map.
					map.put("id", jo.getInt("id"));
					map.put("s", jo.getInt("s"));
					s.add(map);
				}
				info.friends = s;
			}
			if (jobj.has("ic")) {
				JSONArray jicl = jobj.getJSONArray("ic");
				ArrayList<String> icl = new ArrayList<String>();
				for (int i = 0; i < jicl.length(); i++) {
					icl.add(jicl.getString(i));
				}
				info.applies = icl;
			}
			ret.data = info;
		}
		return ret;
	}

	public final void requestRequestList(int uid, String sid) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 5501);
			jobj.put("uid", uid);
			jobj.put("sid", sid);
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
