/*
 * Handles the role-list reply. It stores the roles in GameState, then shows the choose-role screen
 * when any roles exist, or the create-role screen when none do.
 */
package com.belnedex.utils;

import android.app.Activity;
import android.content.Intent;

import com.app.activity.ChoiseRoleActivity;
import com.app.activity.CreateRoleActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;

import java.util.List;

final class RoleListCallback extends NetErrorHandler {

    private final Activity activity;

    RoleListCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        List players = (List) response.getData();
        GameState.setRoles(players);
		Intent intent = null;
        // If the choose-role screen is already open, it is refreshed in place on the UI thread and
        // no new activity starts.
        if (players.size() > 0) {
	        if (activity instanceof ChoiseRoleActivity) {
	        	activity.runOnUiThread(new ShowChoiceRunnable(this, activity));
				return;
	        }
	        intent = new Intent(activity, ChoiseRoleActivity.class);
        } else {
	        intent = new Intent(activity, CreateRoleActivity.class);
	        // Passes LoginUtil.goBackFlag on to the create-role screen.
	        intent.putExtra("isGoBack", LoginUtil.goBackFlag);
        }
        activity.startActivity(intent);
        activity.finish();
		// Runs after finish so that the screen switch uses the fade animations.
		activity.overridePendingTransition(R.anim.out_alpha, R.anim.enter_alpha);
    }

    @Override
    public void onFailure(Response response, Exception e) {
        super.onFailure(response, e);
    }
}
