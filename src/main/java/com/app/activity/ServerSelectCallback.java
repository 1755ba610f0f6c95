/*
 * On success, stores the returned login data through LoginDao and closes it, then opens
 * ServerActivity with the "Activity" extra set to 4. The DAO is built on the passed context, while
 * the intent starts from the user-centre activity.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Intent;

import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ServerSelectCallback extends NetErrorHandler {
    final UserCentreActivity activity;
    private final Activity context;

    ServerSelectCallback(UserCentreActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onSuccess(Response response) {
        LoginInfo loginData = (LoginInfo) response.getData();
        LoginDao loginDao = new LoginDao(context);
        loginDao.saveLogin(loginData);
        loginDao.close();
        Intent intent = new Intent(activity, ServerActivity.class);
        intent.putExtra("Activity", 4);
        activity.startActivity(intent);
    }
}
