/*
 * Logs in with an email and password by sending request type 10001 with device identifiers and
 * cpid. On a non-negative status, it records the returned uid and sid, keeps the credentials, and
 * replaces GameConfig.serverInfo with a server built from sn, the optional svid and the rl list.
 * The returned LoginInfo takes its first three addresses from that new server, so AccountBind and
 * later requests see the same server. loginAccount has to be called before parse, because parse
 * reads the email and password it saves.
 */
package com.belnedex.net.req.game3;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.DeviceInfo;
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

public final class AccountLogin extends NetRequest {
	// 帐号登陆

	private String email;
	private String password;

	public AccountLogin(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		if (resMeta.status >= 0) {
			GameState.cachedIdA = obj.getInt("uid");
			GameState.cachedNameB = obj.getString("sid");
			// bindFlag is fixed at 1 here, while DeviceLogin reads it from b.
			GameState.bindFlag = 1;
			GameState.loginAccount = this.email;
			GameState.loginPassword = this.password;

			ServerInfo info = new ServerInfo();
			info.serverName = obj.getString("sn");
			// svid is optional. When it is absent, serverId keeps whatever default a new
			// ServerInfo gives it.
			if (obj.has("svid")) {
				info.serverId = obj.getInt("svid");
			}

			JSONArray rl = obj.getJSONArray("rl");
			// Each rl entry maps its rt number to its ru address. The LoginInfo below reads keys
			// 0, 1 and 2, so any key that is missing becomes a null address.
			for (int i = 0; i < rl.length(); ++i) {
				JSONObject ir = rl.getJSONObject(i);
				info.ips.append(ir.getInt("rt"), ir.getString("ru"));
			}
			GameConfig.serverInfo = info;
			resMeta.data = new LoginInfo(GameState.cachedIdA, GameState.cachedNameB, (String) info.ips.get(0),
					(String) info.ips.get(1), (String) info.ips.get(2), GameConfig.getServerName(),
					GameState.bindFlag, GameState.loginAccount, GameState.loginPassword, GameConfig.serverLabel,
					GameConfig.getServerId());
		}

		return resMeta;
	}

	public final void loginAccount(String email, String password) {
		JSONObject json = new JSONObject();

		try {
			json.put("t", 10001);
			json.put("e", email);
			json.put("p", password);
			json.put("imei", DeviceInfo.reportInfo.imei);
			json.put("mac", DeviceInfo.reportInfo.mac);
			json.put("cpid", ConfigConstants.defaultAppId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		this.email = email;
		this.password = password;

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.serverUrl, reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
