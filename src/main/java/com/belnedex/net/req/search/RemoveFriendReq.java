/*
 * Posts t 1606 with the caller's uid and sid and a target pid, and returns only the status
 * wrapper. The body is built as JSON and sent under form key "j" by an HttpPostTask handed to the
 * ThreadPoolManager instance.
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移除好友请求
 */
public final class RemoveFriendReq extends NetRequest {

	public RemoveFriendReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		// Only DefaultResponse's own fields are read, and data is left unset.
		return new DefaultResponse(jobj);
	}

	public final void requestRemoveFriend(int uid, String sid, int pid) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 1606);// ProtoID
			jobj.put("uid", uid);
			jobj.put("sid", sid);
			// The uid, sid and pid shape matches AddFriendReq; only the t value differs.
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
