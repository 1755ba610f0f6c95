/*
 * Sets the button to the not-started label, which BattleButtonListener answers with a toast rather
 * than another request.
 */
package com.belnedex.ui.faction2;

import com.belnedex.uc.R;

final class SignupSuccessRunnable implements Runnable {
    final SignupResponseListener outer;

    SignupSuccessRunnable(SignupResponseListener signupResponseListener) {
        outer = signupResponseListener;
    }

    @Override
    public void run() {
        outer.outer.goBattleButton.setText(outer.outer.context.getString(R.string.faction_field_notice_nostart));
        
    }
}
