/*
 * Sends a text message (t 5502) under the "c" key and returns only the status wrapper. The caller
 * supplies uid and sid. The body goes as form key "j" to an HttpPostTask handed to the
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
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class InboxReq extends NetRequest {

	public InboxReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		// The raw reply is logged with the "Inbt==" prefix before it is parsed.
		LogUtil.error("", "Inbt==" + data);
		JSONObject jobj = new JSONObject(data);
		return new DefaultResponse(jobj);
	}

	public final void requestSendInbox(int uid, String sid, String inbox) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 5502);// ProtoID
			jobj.put("uid", uid);
			jobj.put("sid", sid);
			// A null inbox makes JSONObject.put remove "c" rather than throw, so the request is
			// sent without that key.
			jobj.put("c", inbox);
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
