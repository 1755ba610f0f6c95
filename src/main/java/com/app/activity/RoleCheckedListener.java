/*
 * Reacts to a newly checked role on the role-choice screen. It looks the role up by the button id,
 * shows it and slides its image in from the right with no delay; ids with no matching role are
 * ignored.
 */
package com.app.activity;

import android.widget.RadioGroup;

import com.belnedex.game.config.StatusInfo;
import com.belnedex.utils.SlideAnimator;

final class RoleCheckedListener
implements RadioGroup.OnCheckedChangeListener {
    final ChoiseRoleActivity roleActivity;

    RoleCheckedListener(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        StatusInfo role = this.roleActivity.getRoleById(checkedId);
        if (role != null) {
            this.roleActivity.showRole(role);
            SlideAnimator.slideInFromRight(this.roleActivity.roleShowImage, 0L);
        }
    }
}
