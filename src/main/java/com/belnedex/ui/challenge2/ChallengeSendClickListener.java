/*
 * When currentLevel is nonzero, a tap calls requestPart with 2 and that level. The call goes
 * through a JuniorPartPopup that is created on the first tap and then kept on the owner for reuse.
 */
package com.belnedex.ui.challenge2;

import android.view.View;

import com.belnedex.game.junior.JuniorPartPopup;

final class ChallengeSendClickListener implements View.OnClickListener {
    final EliteChallengeView owner;

    ChallengeSendClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.currentLevel != 0) {
            if (owner.dialogHolder == null) {
                owner.dialogHolder = new JuniorPartPopup(owner.context);
            }
            owner.dialogHolder.requestPart(2, owner.currentLevel);
        }
    }
}
