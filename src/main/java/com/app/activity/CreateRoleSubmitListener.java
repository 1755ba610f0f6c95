/*
 * Click handler for the create-role submit button. It always plays click animation 9030 once. Only
 * on the first click does it turn the checked radio button into a gang type and sex and send them,
 * with the cached account values, through the activity's request.
 */
package com.app.activity;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;

final class CreateRoleSubmitListener
implements View.OnClickListener {
    final CreateRoleActivity createRoleActivity;

    CreateRoleSubmitListener(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onClick(View view) {
        int gangType;
        int sex;
        this.createRoleActivity.startAnimation.playById(9030);
        this.createRoleActivity.startAnimation.setOneShot(true);
        this.createRoleActivity.startAnimation.start();
        // The initialized flag blocks repeat submissions; nothing here clears it, so later clicks
        // only replay the animation.
        if (this.createRoleActivity.initialized) {
            return;
        }
        this.createRoleActivity.initialized = true;
        // gang type and sex (1 = male) of the selected role
        switch (this.createRoleActivity.roleRadioGroup.getCheckedRadioButtonId()) {
            // Buttons pair by gang: radio0 and radio1 give 2, radio2 and radio3 give 1, radio4 and
            // radio5 give 3, with the first of each pair male.
            case R.id.radio2: {
                gangType = 1;
                sex = 1;
                break;
            }
            case R.id.radio3: {
                gangType = 1;
                sex = 0;
                break;
            }
            case R.id.radio4: {
                gangType = 3;
                sex = 1;
                break;
            }
            case R.id.radio5: {
                gangType = 3;
                sex = 0;
                break;
            }
            case R.id.radio0: {
                gangType = 2;
                sex = 1;
                break;
            }
            case R.id.radio1: {
                gangType = 2;
                sex = 0;
                break;
            }
            // With no recognised button checked, the request falls back to gang 2 and sex 0, the
            // same values as radio1.
            default: {
                gangType = 2;
                sex = 0;
            }
        }
        this.createRoleActivity.netRequest.reportLevel(GameState.cachedIdA, GameState.cachedNameB, gangType, sex);
    }
}
