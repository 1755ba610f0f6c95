/*
 * Sends an invite (t 1603) to player pid with a reason code and returns only the status wrapper.
 * The caller supplies uid and sid. The JSON goes as form key "j" to an HttpPostTask handed to the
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

public final class InviteReq extends NetRequest {
	public InviteReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		JSONObject jobj = new JSONObject(data);
		// No payload is parsed, so this class never sets data on the returned DefaultResponse.
		return new DefaultResponse(jobj);
	}

	public final void requestInvite(int uid, String sid, int pid, int reason) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 1603);// ProtoID
			jobj.put("uid", uid);
			jobj.put("sid", sid);
			jobj.put("pid", pid);
			// reason is sent as-is under "r"; the client checks no range.
			jobj.put("r", reason);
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
