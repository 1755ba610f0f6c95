/*
 * Handles the reply to the init request sent by LoginUtil.login. A success saves the current
 * login, asks for the item list, whose reply EnterGameCallback handles, and restores push binding
 * if needed. A negative status only shows a toast.
 */
package com.belnedex.utils;

import android.app.Activity;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.push.PushManager2;

final class LoginCallback extends NetErrorHandler {

	private final Activity activity;

	LoginCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Response response) {
		// The progress dialog opened by LoginUtil.login is closed on every outcome, both here and
		// in onFailure.
		LoginUtil.dismissProgress();
		if (response.getStatus() < 0) {
			MessageUtils.showToast(response.getStatus());
		} else {
			// Server addresses are read from indexes 0 to 2 of serverInfo.ips, so all three
			// entries must be present.
			LoginInfo loginInfo = new LoginInfo(
					GameState.cachedIdA,
					GameState.cachedNameB,
					(String) GameConfig.serverInfo.ips.get(0),
					(String) GameConfig.serverInfo.ips.get(1), 
					(String) GameConfig.serverInfo.ips.get(2),
					GameConfig.getServerName(),
					GameState.bindFlag, 
					GameState.loginAccount,
					GameState.loginPassword,
					GameConfig.serverLabel,
					GameConfig.getServerId()
					);
			LoginDao dao = new LoginDao(activity);
			dao.saveLogin(loginInfo);
			dao.close();
			com.a.a.a_2.a(
					String.valueOf(GameState.cachedIdA)).b(
							GameConfig.getServerName());	
			// Sends the item-list request with the cached uid and sid, the same values just saved.
			LoginUtil.createRequest(activity).requestButtonList(GameState.cachedIdA,
					GameState.cachedNameB);
			// Binding is restored only when PushManager2 reports that it is not yet bound.
			if (!PushManager2.bound) {
				PushManager2.getInstance().restoreBinding(activity);
			}
		}
	}

	@Override
	public void onFailure(Response response, Exception e) {
		LoginUtil.dismissProgress();
		super.onFailure(response, e);
	}
}
