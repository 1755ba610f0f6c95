/*
 * Posts a war member list request (type code 2942), with the status argument sent as "ww", and
 * parses the reply into an ArrayList of WarMember. The JSON goes out as the "j" parameter on the
 * thread pool. parse logs the raw reply and reads "status" directly. When the status is zero or
 * above, it turns each object in the optional "ml" array into a WarMember.
 */
package com.belnedex.net.req.war;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WarMemberListReq extends NetRequest {

	public WarMemberListReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendWarMemberList(int userId, String sid, int status) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2942);
			doc.put("uid", userId);
			doc.put("sid", sid);
			doc.put("ww", status);
		} catch (JSONException e) {
			// On a JSON error nothing is posted.
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", doc.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

	@Override
	public Object parse(String jsonString) throws JSONException {
		JSONObject jObject = new JSONObject(jsonString);
		LogUtil.error("StoneLog", jsonString);
		// This is read straight from the reply; getInt throws JSONException when "status" is
		// missing.
		int status = jObject.getInt("status");
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (status >= 0) {
			// The list is created before the "ml" check, so a successful reply without "ml" still
			// sets an empty list as data.
			ArrayList<WarMember> generals = new ArrayList<WarMember>();
			if (jObject.has("ml")) {
				JSONArray jArray = jObject.getJSONArray("ml");
				for (int index = 0; index < jArray.length(); index++) {
					// jObject is overwritten by each element; the top-level object is not used
					// after the loop.
					jObject = jArray.getJSONObject(index);
					WarMember data = new WarMember();
					// Every key is optional: {"fn1":"A","w":2} yields primaryName "A", wins 2,
					// secondaryName null and both scores 0.
					if (jObject.has("fn1")) {
						data.primaryName = jObject.getString("fn1");
					}
					if (jObject.has("fn2")) {
						data.secondaryName = jObject.getString("fn2");
					}
					if (jObject.has("s1")) {
						data.score1 = jObject.getInt("s1");
					}
					if (jObject.has("s2")) {
						data.score2 = jObject.getInt("s2");
					}
					if (jObject.has("w")) {
						data.wins = jObject.getInt("w");
					}
					generals.add(data);
				}
			}
			defaultResp.data = generals;
		}
		return defaultResp;
	}
}
