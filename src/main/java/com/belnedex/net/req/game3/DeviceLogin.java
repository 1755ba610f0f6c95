/*
 * Logs in by device alone. It sends the imei and mac, each sent as an empty string when null, with
 * cpid as request type 10002. On a non-negative status, it stores the returned uid, sid and bind
 * flag b in GameState and clears the stored account and password. It also replaces
 * GameConfig.serverInfo with a server built from sn, the optional svid and the rl address list.
 * The LoginInfo it returns carries null credentials and the addresses under rt keys 0, 1 and 2.
 */
package com.belnedex.net.req.game3;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.config.ServerInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceLogin extends NetRequest {
	// 设备登陆

	public DeviceLogin(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		if (resMeta.status >= 0) {
			GameState.cachedIdA = obj.getInt("uid");
			GameState.cachedNameB = obj.getString("sid");
			GameState.bindFlag = obj.getInt("b");
			// These are set to empty strings rather than null, while the LoginInfo below is given
			// null for both.
			GameState.loginAccount = "";
			GameState.loginPassword = "";

			ServerInfo info = new ServerInfo();
			info.serverName = obj.getString("sn");
			if (obj.has("svid")) {
				info.serverId = obj.getInt("svid");
			}

			JSONArray rl = obj.getJSONArray("rl");
			// A repeated rt value in rl overwrites the earlier address, since a SparseArray keeps
			// one value per key.
			for (int i = 0; i < rl.length(); ++i) {
				JSONObject ir = rl.getJSONObject(i);
				info.ips.append(ir.getInt("rt"), ir.getString("ru"));
			}
			GameConfig.serverInfo = info;
			resMeta.data = new LoginInfo(GameState.cachedIdA, GameState.cachedNameB, (String) info.ips.get(0),
					(String) info.ips.get(1), (String) info.ips.get(2), GameConfig.getServerName(),
					GameState.bindFlag, null, null, GameConfig.serverLabel, GameConfig.getServerId());
		}

		return resMeta;
	}

	public final void loginDevice(String imei, String mac) {
		JSONObject json = new JSONObject();

		try {
			json.put("t", 10002);
			json.put("imei", imei == null ? "" : imei);
			json.put("mac", mac == null ? "" : mac);
			json.put("cpid", ConfigConstants.defaultAppId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.serverUrl, reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
