/*
 * Handles the reply to the device-login request sent by LoginUtil.checkAccountAndEnter. A success
 * saves the returned login, then either opens the user centre or queries the role list for
 * RoleListCallback. A failure shows a dialog that cannot be cancelled, and its OK button exits the
 * game.
 */
package com.belnedex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.app.activity.UserCentreActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;

final class RoleCheckCallback extends NetErrorHandler {

    private final Activity activity;

    RoleCheckCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        LoginInfo info = (LoginInfo) response.getData();
    	LoginDao dao = new LoginDao(activity);
        dao.saveLogin(info);
        dao.close();
        
        // A centreFlag of 1 sends the player to the user centre instead of role selection.
        if (1 == info.centreFlag) {//用户中心
        	Intent intent = new Intent(activity, UserCentreActivity.class);
	        activity.startActivity(intent);
	        activity.finish();
        } else {
        	// Queries with GameState's cached ids, not the fields of the info just saved.
        	LoginUtil.createRoleListRequest(activity).queryPlayers(GameState.cachedIdA,GameState.cachedNameB);
        }
    }

    @Override
    public void onFailure(Response response, Exception e) {
        super.onFailure(response, e);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.ts_update_fail));
        // With cancel disabled, the OK button handled by DialogDismissListener2 is the only way
        // out.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogDismissListener2(this));
		// Only building happens here; showing is posted to the UI thread through
		// ShowDialogRunnable.
		activity.runOnUiThread(new ShowDialogRunnable(this, builder));
    }
}
