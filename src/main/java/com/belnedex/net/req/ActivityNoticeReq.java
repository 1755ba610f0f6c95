/*
 * Fetches the activity notice list from the game server and turns each entry into an
 * ActivityNotice for display. requestActivityNotice posts a JSON command of type 5601 with the
 * player id and session key under the form parameter j, and runs the post on the shared thread
 * pool. When the status is non-negative, parse builds the notices, replaces the shared
 * GameState.loginLog with them and stores the raw reply text as the response data.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActivityNotice;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 活动公告 */
public final class ActivityNoticeReq extends NetRequest {

	public ActivityNoticeReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		// A negative status skips all parsing, so GameState.loginLog stays unchanged and
		// response.data stays unset.
		if (response.status >= 0) {
			LogUtil.error("StoneLog",result);
			// 成功
			List<ActivityNotice> list = new ArrayList<ActivityNotice>();
			// On success the al array is required. A missing key, or a missing t, n or dt in any
			// entry, throws JSONException out of parse.
			JSONArray jsonArray = object.getJSONArray("al");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				int type = o.getInt("t");
				String title = o.getString("n");
				String dateDesc = o.getString("dt");

				ActivityNotice an = new ActivityNotice();
				// Every notice gets the same category, style and subtitle. Its content is the
				// title followed by a localized suffix string.
				an.category = 27;
				an.style = 1;
				an.dateText = dateDesc;
				an.title = title;
				an.subtitle = ContextUtil.getInstance().getResources()
						.getString(R.string.activity_second_notice);
				an.content = title + ContextUtil.getInstance().getResources().getString(R.string.boss_rulebt);
				// Types 1 to 8 set noticeId, typeId and jumpId to 20000 plus the type and give
				// their own icon pair. Types 3 and 5 also set a character image. Any other type
				// leaves those fields at their defaults, but the notice is still added.
				switch(type){
				case 1:
					an.noticeId = 20001;
					an.typeId = 20001;
					an.normalIcon = "compn.png";
					an.pressedIcon = "compp.png";
					an.jumpId = 20001;
					break;
				case 2:
					an.noticeId = 20002;
					an.typeId = 20002;
					an.normalIcon = "gangeventn.png";
					an.pressedIcon = "gangeventp.png";
					an.jumpId = 20002;
					break;
				case 3:
					an.noticeId = 20003;
					an.typeId = 20003;
					an.normalIcon = "paybackn.png";
					an.pressedIcon = "paybackp.png";
					an.characterImage = "chara20131028.png";
					an.jumpId = 20003;
					break;
				case 4:
					an.noticeId = 20004;
					an.typeId = 20004;
					an.normalIcon = "queseventn.png";
					an.pressedIcon = "queseventp.png";
					an.jumpId = 20004;
					break;
				case 5:
					an.noticeId = 20005;
					an.typeId = 20005;
					an.normalIcon = "richern.png";
					an.pressedIcon = "richerp.png";
					an.characterImage = "chara20131028.png";
					an.jumpId = 20005;
					break;
				case 6:
					an.noticeId = 20006;
					an.typeId = 20006;
					an.normalIcon = "strongern.png";
					an.pressedIcon = "strongerp.png";
					an.jumpId = 20006;
					break;
				case 7:
					an.noticeId = 20007;
					an.typeId = 20007;
					an.normalIcon = "cheapern.png";
					an.pressedIcon = "cheaperp.png";
					an.jumpId = 20007;
					break;
				case 8:
					an.noticeId = 20008;
					an.typeId = 20008;
					an.normalIcon = "rewardn.png";
					an.pressedIcon = "rewardp.png";
					an.jumpId = 20008;
					break;
				}

				// Inserting at index 0 reverses the server's order, so entries A, B, C end up as
				// C, B, A.
				list.add(0, an);
			}
			
			// The old list is emptied before the reference is swapped, so any code still holding
			// the previous list sees it become empty.
			GameState.loginLog.clear();
			GameState.loginLog = list;
			
			response.data = result;
		}
		return response;
	}

	public final void requestActivityNotice(int playerId, String onceKey) {
		JSONObject object = new JSONObject();
		try {
			object.put("t", 5601);
			object.put("uid", playerId);
			object.put("sid", onceKey);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
	
}
