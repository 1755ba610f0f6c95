/*
 * Handles the reply to the account-bind request that LoginUtil.checkAccountAndEnter sends for a
 * stored login. On success it saves the returned LoginInfo, then either sends the player to pick a
 * server or queries the role list, whose reply RoleListCallback handles. A negative status wipes
 * the stored login and reruns checkAccountAndEnter.
 */
package com.belnedex.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.app.activity.ServerActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class EnterServerCallback extends NetErrorHandler {

    private final Activity activity;

    EnterServerCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response) {
		LoginDao dao = new LoginDao(activity);
		dao.saveLogin((LoginInfo) response.getData());
		dao.close();

        // If no server is chosen yet, or the chosen one has no game IP, the server list screen
        // must come first.
        if (GameConfig.serverInfo == null
                || StringUtils.isBlank(GameConfig.serverInfo.getGameIp())) {
			Intent intent = new Intent(activity, ServerActivity.class);
			activity.startActivity(intent);
			activity.finish();
        } else {
            LoginUtil.createRoleListRequest(activity).queryPlayers(GameState.cachedIdA,GameState.cachedNameB);
        }
    }

    @Override
    public void onFailure(Response response, Exception e) {
    	// A negative status is logged with the cached uid and sid before the stored login is
    	// cleared. Any other failure goes to the base handler with a null response, so only the
    	// exception is passed on.
    	if (response != null && response.getStatus() < 0) {
			String info = response.getStatus() + " uid:" + GameState.cachedIdA + " sid:" + GameState.cachedNameB;
			Log.w(activity.getClass().getName(), info);
        	LoginDao dao = new LoginDao(activity);
            dao.clearLogin();
            dao.close();
            LoginUtil.checkAccountAndEnter(activity);
        } else {
            super.onFailure(null, e);
        }
    }
}
