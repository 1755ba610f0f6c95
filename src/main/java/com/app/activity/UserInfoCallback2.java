/*
 * On success, ignores the response and requests the player list again with the cached account
 * values. The request is built from the activity passed in, which may differ from the role-choice
 * one. Failures go to NetErrorHandler's handling.
 */
package com.app.activity;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.LoginUtil;

final class UserInfoCallback2
extends NetErrorHandler {
    private final Activity activity;
    final ChoiseRoleActivity roleActivity;

    UserInfoCallback2(ChoiseRoleActivity choiseRoleActivity, Activity activity) {
        this.roleActivity = choiseRoleActivity;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        LoginUtil.createRoleListRequest(this.activity).queryPlayers(GameState.cachedIdA, GameState.cachedNameB);
    }
}
