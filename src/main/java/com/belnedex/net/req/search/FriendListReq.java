/*
 * Fetches the friend list (t 1604) and turns each entry of the "fl" array into a map.
 * requestFriendList posts uid and sid as form key "j". parse checks the status, then
 * parseFriendList builds one HashMap per entry in array order, so the result has the same length
 * and order as "fl".
 */
package com.belnedex.net.req.search;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取好友列表
 */
public final class FriendListReq extends NetRequest {

	public FriendListReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		LogUtil.error(this, data);
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		if (ret.status >= 0) {
			ret.data = parseFriendList(jobj.getJSONArray("fl"));
		}
		return ret;
	}

	/**
	 * Some response keys are renamed in the map: "n" becomes "name", "g" becomes "sc", "a" becomes
	 * "ga", "vl" becomes "vip"; the rest keep their key. Example: {"pid":7,"g":3} yields "pid"=7
	 * and "sc"=3. Any required key missing throws JSONException for the whole list.
	 */
	private static List parseFriendList(JSONArray jsonArr) throws JSONException {
		List s = new ArrayList();
		for (int i = 0; i < jsonArr.length(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject item = jsonArr.getJSONObject(i);
			map.put("pid", item.getInt("pid"));
			map.put("name", item.getString("n"));
			map.put("lv", item.getInt("lv"));
			map.put("bp", item.getInt("bp"));
			map.put("C", item.getString("C"));
			map.put("sc", item.getInt("g"));
			map.put("ga", item.getString("a"));
			map.put("s", item.getInt("s"));
			map.put("os", item.getInt("os"));
			// "vl" is optional. When it is absent the map gets no "vip" key at all, so a lookup
			// returns null rather than 0.
			if (item.has("vl")) {
				map.put("vip", item.getInt("vl"));
			}
			s.add(map);
		}
		return s;
	}

	public final void requestFriendList(int uid, String sid) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 1604);// ProtoID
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
