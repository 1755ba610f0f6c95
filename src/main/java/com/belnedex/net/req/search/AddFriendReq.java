/*
 * Sends a friend request (t 1602) for the target player pid and returns only the status wrapper.
 * Unlike the boss requests, uid and sid are passed in by the caller. The body is posted as form
 * key "j" by an HttpPostTask handed to the ThreadPoolManager instance.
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddFriendReq extends NetRequest {

	public AddFriendReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		// Every raw reply is logged through LogUtil.error before parsing, whatever its status.
		LogUtil.error("AddFriendReq Line:49", data);
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		// No payload is parsed, so this class never sets data.
		return ret;
	}

	public final void requestAddFriend(int uid, String sid, int pid) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 1602);// ProtoID
			jobj.put("uid", uid);
			jobj.put("sid", sid);
			jobj.put("pid", pid);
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
