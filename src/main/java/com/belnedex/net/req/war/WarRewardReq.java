/*
 * Posts a war reward request (type code 2941) and parses the reply into a WarRewardInfo that holds
 * a sequence, a cooldown and reward entries. parse reads "status" directly and logs the raw reply.
 * When the status is zero or above, it fills each field only when its key exists. The "b1" and
 * "b2" blocks use identical key mappings but go into separate entries.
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

import org.json.JSONException;
import org.json.JSONObject;

public final class WarRewardReq extends NetRequest {

	public WarRewardReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendWarReward(int userId, String sid) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2941);
			doc.put("uid", userId);
			doc.put("sid", sid);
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
		// getInt throws JSONException when "status" is absent, so the log line below is never
		// reached.
		int status = jObject.getInt("status");
		LogUtil.error("StoneLog", jsonString);
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (status >= 0) {
			WarRewardInfo rewardInfo = new WarRewardInfo();
			if (jObject.has("sf")) {
				// The server value is shifted up by one: "sf" 0 gives sequence 1 and "sf" 4 gives
				// 5. Without "sf", sequence stays 0.
				rewardInfo.sequence = jObject.getInt("sf") + 1;
			}
			// When "ecd" is absent, cooldown keeps its -1 default, which a caller can tell apart
			// from a real zero.
			if (jObject.has("ecd")) {
				rewardInfo.cooldown = jObject.getInt("ecd");
			}
			if (jObject.has("b1")) {
				// A separate variable keeps jObject on the top-level reply, so the "b2" check
				// below still sees it.
				JSONObject sideObject = jObject.getJSONObject("b1");
				WarRewardEntry rewardEntry = new WarRewardEntry();
				if (sideObject.has("fn1")) {
					rewardEntry.teamName = sideObject.getString("fn1");
				}
				if (sideObject.has("fn2")) {
					rewardEntry.opponentName = sideObject.getString("fn2");
				}
				if (sideObject.has("s1")) {
					rewardEntry.teamScore = sideObject.getInt("s1");
				}
				if (sideObject.has("s2")) {
					rewardEntry.opponentScore = sideObject.getInt("s2");
				}
				if (sideObject.has("w")) {
					rewardEntry.winState = sideObject.getInt("w");
				}
				if (sideObject.has("bs")) {
					rewardEntry.noticeState = sideObject.getInt("bs");
				}
				if (sideObject.has("sc")) {
					rewardEntry.difficulty = sideObject.getInt("sc");
				}
				// ownSide records which block the entry came from. entries keeps b1 before b2 and may
				// hold zero, one or two items.
				rewardEntry.ownSide = 1;
				rewardInfo.entries.add(rewardEntry);
			}
			if (jObject.has("b2")) {
				// Here jObject itself is replaced, which works because nothing after this block
				// reads the top-level reply.
				jObject = jObject.getJSONObject("b2");
				WarRewardEntry rewardEntry = new WarRewardEntry();
				// This uses the same mapping as b1: fn1 and fn2 are names, s1 and s2 are scores, w
				// is winState, bs is noticeState and sc is difficulty. A missing key keeps what
				// WarRewardEntry starts with.
				if (jObject.has("fn1")) {
					rewardEntry.teamName = jObject.getString("fn1");
				}
				if (jObject.has("fn2")) {
					rewardEntry.opponentName = jObject.getString("fn2");
				}
				if (jObject.has("s1")) {
					rewardEntry.teamScore = jObject.getInt("s1");
				}
				if (jObject.has("s2")) {
					rewardEntry.opponentScore = jObject.getInt("s2");
				}
				if (jObject.has("w")) {
					rewardEntry.winState = jObject.getInt("w");
				}
				if (jObject.has("bs")) {
					rewardEntry.noticeState = jObject.getInt("bs");
				}
				if (jObject.has("sc")) {
					rewardEntry.difficulty = jObject.getInt("sc");
				}
				rewardEntry.ownSide = 2;
				rewardInfo.entries.add(rewardEntry);
			}
			defaultResp.data = rewardInfo;
		}
		return defaultResp;
	}
}
