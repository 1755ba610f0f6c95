/*
 * Fetches chat messages with type code 2002 and turns the "mlist" array into a list of messages.
 * parseMessages is public and static, and ChatSendRequest also calls it; each call both returns
 * the list and pushes it into MessageStore.
 */
package com.belnedex.net.req.chat;

import com.belnedex.async.ResponseCallback;
import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.req.RoleSyncRequest;
import com.belnedex.ui.chat.MessageStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatListRequest extends NetRequest {
	public ChatListRequest(ResponseCallback callback) {
		super(callback);
	}

	public static List parseMessages(JSONArray jsonArray) throws JSONException {

		// RoleSyncRequest.parseMessage parses each element in array order; a non-object element
		// throws JSONException before MessageStore is touched.
		List msgs = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jo = jsonArray.getJSONObject(i);
			msgs.add(RoleSyncRequest.parseMessage(jo));
		}

		// Storing happens even when the caller ignores the returned list, so any call to this
		// method updates the shared store.
		MessageStore.addMessages(msgs);

		return msgs;

	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		if (response.status >= 0) {
			response.data = parseMessages(jsonObject.getJSONArray("mlist"));
		}
		return response;
	}

	public void send(int uid, String sid) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2002);
			jo.put("uid", uid);
			jo.put("sid", sid);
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
