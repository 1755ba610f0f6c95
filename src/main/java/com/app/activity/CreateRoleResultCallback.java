/*
 * Network callback for role creation. On success it copies the role's grade and stage from the
 * activity's request, plus the integer the response carries, into GameState, then logs in.
 */
package com.app.activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LoginUtil;

final class CreateRoleResultCallback
extends NetErrorHandler {
    final CreateRoleActivity createRoleActivity;

    CreateRoleResultCallback(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onSuccess(Response response) {
        GameState.serverPort = GangUtil.getGangId(this.createRoleActivity.netRequest.grade, this.createRoleActivity.netRequest.stage);
        // The cast assumes the response data is an Integer; any other type throws
        // ClassCastException.
        GameState.cachedCountZ = (Integer)response.getData();
        GameState.guideStep = this.createRoleActivity.netRequest.stage;
        GameState.setLoginCode(this.createRoleActivity.netRequest.grade);
        // No user name is set here, whereas choosing an existing role passes that role's label.
        GameState.setUserName(null);
        LoginUtil.login(this.createRoleActivity);
    }
}
