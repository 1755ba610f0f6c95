/*
 * Guards the start of a challenge by first disabling the owner's start button. If no level is
 * chosen or the event list is empty, it shows the ts_selectchallenge_monster toast. Otherwise it
 * opens the challenge dialog.
 */
package com.belnedex.ui.challenge2;

import android.view.View;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ChallengeFightClickListener implements View.OnClickListener {
    final EliteChallengeView owner;

    ChallengeFightClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Blocks repeat taps; it is re-enabled when the check fails or the challenge dialog is
        // confirmed.
        owner.startButton.setClickable(false);
        // A level of 0 or below, or an empty event list, leaves nothing to fight, so the start
        // button is made clickable again here.
        if (owner.currentLevel <= 0 || owner.challengeInfo.events.size() <= 0) {
            owner.startButton.setClickable(true);
            MessageUtils.showToast(owner.context.getString(R.string.ts_selectchallenge_monster), Toast.LENGTH_SHORT, 0);
            return;
        }
        owner.showChallengeDialog();
    }
}
