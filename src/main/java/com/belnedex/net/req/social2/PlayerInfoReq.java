/*
 * Fetches another player's profile and returns it as a PlayerInfo. requestPlayerInfo takes uid and
 * sid from the cached GameState values and passes them to sendPlayerInfoReq. sendPlayerInfoReq
 * posts them with the target id as form parameter "j" on the shared thread pool. parse builds a
 * PlayerInfo when status is zero or higher; if "pi" is missing, the PlayerInfo is still returned
 * with every field at its default.
 */
package com.belnedex.net.req.social2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 玩家信息
 * 
 */
public final class PlayerInfoReq extends NetRequest {

	public PlayerInfoReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);

		if (response.status >= 0) {
			PlayerInfo info = new PlayerInfo();

			if (json.has("pi")) {
				// Every key inside pi is required; a missing one throws JSONException and no
				// response is returned.
				JSONObject tempJson = json.getJSONObject("pi");
				info.playerId = tempJson.getInt("id");//玩家ID
				info.camp = tempJson.getInt("c");//阵营
				info.name = tempJson.getString("n");//玩家名
				info.battlePower = tempJson.getInt("bp");//战力
				info.group = tempJson.getInt("g");//军团
				info.sex = tempJson.getInt("sex");//性别
				
				// An empty f is replaced by the pause_noexist resource string before it is stored
				// in face.
				if (tempJson.getString("f").equals(""))
					info.face = ContextUtil.getInstance().getResString(R.string.pause_noexist);//用户头像-不存在
				else
					info.face = tempJson.getString("f");//用户头像
				
				info.level = tempJson.getInt("lv");//等级
			}
			response.data = info;
		}

		return response;
	}

	/**
	 * @param playerId 玩家ID
	 */
	public void requestPlayerInfo(int playerId) {
		// GameState.cachedIdA and cachedNameB are read when this runs, so later changes to them do
		// not affect a request already sent.
		sendPlayerInfoReq(GameState.cachedIdA, GameState.cachedNameB, playerId);
	}
	
	public void sendPlayerInfoReq(int uid, String sid, int playerId) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1312);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", playerId);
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
