/*
 * Click handler on the role-choice screen that sends the player back to a login screen chosen by
 * GameConfig.serverIndex.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;

import com.belnedex.game.base.GameConfig;

import sdk.login.SdkConfig;
import sdk.uc.UCLoginActivity;

final class LoginRedirectListener
implements View.OnClickListener {
    final ChoiseRoleActivity roleActivity;

    LoginRedirectListener(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void onClick(View view) {
        Object loginActivityClass = null;
        // Index 1 opens the UC login activity. Index 2 shows the SDK account dialog and returns
        // early, so this screen stays open. Any other value falls back to UserCentreActivity.
        if (GameConfig.serverIndex == 1) {
            loginActivityClass = UCLoginActivity.class;
        } else if (GameConfig.serverIndex == 2) {
            SdkConfig.showAccountDialog(this.roleActivity);
            return;
        }
        Intent intent = loginActivityClass == null ? new Intent(this.roleActivity, UserCentreActivity.class) : new Intent(this.roleActivity, (Class)loginActivityClass);
        intent.putExtra("Where", 2);
        this.roleActivity.startActivity(intent);
        this.roleActivity.finish();
    }
}
