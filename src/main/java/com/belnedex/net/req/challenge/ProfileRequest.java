/*
 * Loads challenge profile data with type code 2801. send posts the user id and session id, and
 * parse copies a fixed set of integer keys into a ChallengeData, adding one Slot for each object
 * in the optional "fl" array. The filled ChallengeData becomes the response data only when the
 * status is non-negative.
 */
package com.belnedex.net.req.challenge;

import com.belnedex.async.ResponseCallback;
import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.provider.ChallengeData;
import com.belnedex.game.model.provider.Slot;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileRequest extends NetRequest {
	public ProfileRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		if (response.status >= 0) {
			// Every key read before "fl" is mandatory; a missing one makes getInt throw
			// JSONException, and no data is attached.
			ChallengeData challengeData = new ChallengeData();
			challengeData.attackBonus = jsonObject.getInt("ab");
			challengeData.lifeBonus = jsonObject.getInt("lb");
			challengeData.seepBonus = jsonObject.getInt("sb");
			challengeData.bonusFlag = jsonObject.getInt("bf");
			challengeData.count = jsonObject.getInt("ct");
			challengeData.bonusFlag = jsonObject.getInt("bf");
			challengeData.fogStatus = jsonObject.getInt("cf");
			challengeData.score = jsonObject.getInt("mc");
			challengeData.storyValue = jsonObject.getInt("mf");
			challengeData.attackCost = jsonObject.getInt("am");
			challengeData.lifeCost = jsonObject.getInt("lm");
			challengeData.speedCost = jsonObject.getInt("sm");
			challengeData.level = jsonObject.getInt("lc");
			// When "fl" is absent no slots are added; each element that is present must be an
			// object with the keys "f", "bf", "mid", "a" and "c".
			if (jsonObject.has("fl")) {
				JSONArray ja = jsonObject.getJSONArray("fl");
				for (int i = 0; i < ja.length(); i++) {
					Slot slot = new Slot();
					JSONObject jo = ja.getJSONObject(i);
					slot.x = jo.getInt("f");
					slot.index = jo.getInt("bf");
					slot.y = jo.getInt("mid");
					slot.width = jo.getInt("a");
					slot.height = jo.getInt("c");
					challengeData.slots.add(slot);
				}
			}

			response.data = challengeData;
		}
		return response;
	}

	public void send(int uid, String sid) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2801);
			jo.put("uid", uid);
			jo.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jo.toString()));
		// The handler passed to the task is inherited from NetRequest, alongside this request and
		// the server URL from GameConfig.
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				list, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
