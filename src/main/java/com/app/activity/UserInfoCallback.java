package com.app.activity;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class UserInfoCallback extends NetErrorHandler {
    final UserCentreActivity activity;
    private final Activity context;

    UserInfoCallback(UserCentreActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onSuccess(Response response) {
        LoginInfo loginData = (LoginInfo) response.getData();
        LoginDao loginDao = new LoginDao(context);
        loginDao.saveLogin(loginData);
        loginDao.close();
        activity.loginRequest.bindAccount(GameState.cachedIdA, GameState.cachedNameB, GameState.cachedTextD, GameState.cachedTextE);
    }
}
