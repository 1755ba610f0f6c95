/*
 * Sends a chat message and returns only the server's common reply fields. sendChatReq posts uid,
 * sid, the content type under "to", the name under "n" and the text under "c" as form parameter
 * "j" on the shared thread pool. parse logs the reply and wraps it in a DefaultResponse with no
 * data, whatever the status.
 */
package com.belnedex.net.req.social2;

import android.util.Log;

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
 * 帮会聊天请求
 * 
 */
public final class ChatReq extends NetRequest {

	public ChatReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		Log.e("", "str="+str);
		
		JSONObject json = new JSONObject(str);
		return new DefaultResponse(json);
	}

	public void sendChatReq(int uid, String sid, int contentType,
			String contentName, String chatContent) {
		// If a put throws, the stack trace is printed and the method returns before any task is
		// created, so nothing is sent.
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3503);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("to", contentType);
			json.put("n", contentName);
			json.put("c", chatContent);
			
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> reqs = new ArrayList<RequestParam>();
		reqs.add(new RequestParam("j", json.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				reqs, handler);

		ThreadPoolManager.getInstance().execute(task);

	}
	
}
