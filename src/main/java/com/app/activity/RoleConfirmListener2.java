/*
 * Click handler that enters the game with the role checked on the role-choice screen. It plays
 * click animation 9030, then copies the role's fields into GameState and logs in.
 */
package com.app.activity;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.StatusInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LoginUtil;

final class RoleConfirmListener2
implements View.OnClickListener {
    final ChoiseRoleActivity roleActivity;

    RoleConfirmListener2(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void onClick(View view) {
        this.roleActivity.startAnimation.playById(9030);
        this.roleActivity.startAnimation.setOneShot(true);
        this.roleActivity.startAnimation.start();
        // busy blocks repeat clicks while a login is under way; it is reset only when no role
        // matches, after the not-found toast.
        if (!this.roleActivity.busy) {
            this.roleActivity.busy = true;
            StatusInfo role = this.roleActivity.getRoleById(this.roleActivity.roleRadioGroup.getCheckedRadioButtonId());
            if (role == null) {
                Toast.makeText(this.roleActivity, R.string.ts_role_not_exit, Toast.LENGTH_LONG).show();
                this.roleActivity.busy = false;
            } else {
                GameState.serverPort = GangUtil.getGangId(role.y, role.hp);
                GameState.cachedCountZ = role.x;
                GameState.guideStep = role.hp;
                GameState.setLoginCode(role.y);
                // Unlike new-role creation, which passes null, an existing role's label becomes
                // the user name.
                GameState.setUserName(role.label);
                LoginUtil.login(this.roleActivity);
            }
        }
    }
}
