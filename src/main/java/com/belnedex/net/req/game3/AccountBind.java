/*
 * Binds an email and password to the current session by sending request type 10004 with the uid,
 * sid, device identifiers and cpid. When the reply status is non-negative, it stores the returned
 * uid and sid and the bound credentials in GameState. bindAccount must run before the reply is
 * parsed, because parse reads the email and password it saved. The server addresses come from
 * GameConfig.serverInfo as an earlier login left it, not from this reply.
 */
package com.belnedex.net.req.game3;

import android.util.SparseArray;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountBind extends NetRequest {
	// 绑定帐号

	private String email;
	private String password;

	public AccountBind(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		// A negative status skips every GameState write, so the previous uid, sid and credentials
		// stay in place and data stays as DefaultResponse set it.
		if (resMeta.status >= 0) {
			GameState.cachedIdA = obj.getInt("uid");
			GameState.cachedNameB = obj.getString("sid");
			GameState.loginAccount = this.email;
			GameState.loginPassword = this.password;

			String ip1 = null;
			String ip2 = null;
			String ip3 = null;

			// With no stored server info, all three addresses stay null. SparseArray.get also
			// returns null for any of the keys 0, 1 or 2 that was never stored.
			if (GameConfig.serverInfo != null && GameConfig.serverInfo.ips != null) {
				@SuppressWarnings("unchecked")
				SparseArray<String> ips = GameConfig.serverInfo.ips;
				ip1 = ips.get(0);
				ip2 = ips.get(1);
				ip3 = ips.get(2);
			}

			resMeta.data = new LoginInfo(GameState.cachedIdA, GameState.cachedNameB, ip1, ip2, ip3,
					GameConfig.getServerName(), GameState.bindFlag, GameState.loginAccount, GameState.loginPassword,
					GameConfig.serverLabel, GameConfig.getServerId());
		}

		return resMeta;
	}

	public final void bindAccount(int uid, String sid, String email, String password) {
		JSONObject json = new JSONObject();

		try {
			json.put("t", 10004);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("imei", DeviceInfo.reportInfo.imei);
			json.put("mac", DeviceInfo.reportInfo.mac);
			json.put("e", email);
			json.put("p", password);
			json.put("cpid", ConfigConstants.defaultAppId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		// These are saved only after the JSON is built, so a failed build keeps the previous
		// values and sends nothing.
		this.email = email;
		this.password = password;

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.serverUrl, reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
