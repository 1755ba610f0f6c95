/*
 * Fetches the friend ranking (t 1605) and returns its "al" array as a list of maps, one per entry,
 * in the same order. requestFriendRank posts uid and sid under form key "j". parse checks status
 * before reading the array, so a negative status leaves data unset.
 */
package com.belnedex.net.req.search;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友排行榜
 */
public final class FriendRankReq extends NetRequest {

	public FriendRankReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		if (ret.status >= 0) {
			ret.data = parseFriendList(jobj.getJSONArray("al"));
		}
		return ret;
	}

	/**
	 * Same mapping as FriendListReq.parseFriendList but without "os": "n" goes to "name", "g" to
	 * "sc", "a" to "ga", and the optional "vl" to "vip". Any other required key missing throws
	 * JSONException for the whole list.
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
			// Without "vl" no "vip" entry is added, so a lookup of "vip" returns null.
			if (item.has("vl")) {
				map.put("vip", item.getInt("vl"));
			}
			s.add(map);
		}
		return s;
	}

	public final void requestFriendRank(int uid, String sid) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 1605);//ProtoID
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
