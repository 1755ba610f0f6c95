/*
 * Sends one chat message with type code 2001, the user id, the session id, cid and the text, and
 * on success stores the messages from the reply's "mlist" array through
 * ChatListRequest.parseMessages.
 */
package com.belnedex.net.req.chat;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天发送
 * 
 */
public final class ChatSendRequest extends NetRequest {
	public ChatSendRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		if (response.status >= 0) {
			// the reply carries the latest messages; store them
			JSONArray jsonArray = jsonObject.getJSONArray("mlist");
			// The returned list is discarded, so response.data is not set here; the messages reach
			// MessageStore only as a side effect of parseMessages.
			ChatListRequest.parseMessages(jsonArray);
		}
		return response;
	}

	public void send(int uid, String sid, int cid, String msg) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2001);
			jo.put("uid", uid);
			jo.put("sid", sid);
			jo.put("cid", cid);
			jo.put("msg", msg);
			// With org.json, putting a null value removes the key, so "rn" is absent from the sent
			// body.
			jo.put("rn", null);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jo.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				list, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
