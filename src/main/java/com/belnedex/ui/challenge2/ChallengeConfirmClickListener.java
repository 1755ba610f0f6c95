/*
 * Handles confirmation in the challenge dialog. It disables the tapped button, closes the dialog
 * and re-enables the owner's start button. It then compares the player's gold with the cooldown
 * value of the selected event. With too little gold it opens a guide through ConsumerGuide and
 * stops. Otherwise, when the selected event's amount is positive, it sends a battle request for
 * the owner's current level.
 */
package com.belnedex.ui.challenge2;

import android.view.View;
import android.widget.Button;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.req.event.TaskEvent;
import com.belnedex.utils.ConsumerGuide;

final class ChallengeConfirmClickListener implements View.OnClickListener {
    final EliteChallengeView owner;
    private final Button button;

    ChallengeConfirmClickListener(EliteChallengeView owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        button.setClickable(false);
        owner.singleDialog.dismissIfShowing();
        owner.startButton.setClickable(true);
        // The selected event's cooldown acts as a gold threshold here: for example, 30 gold
        // against a cooldown of 50 takes the guide branch.
        if (StatusProvider.getInstance().status.gold < ((TaskEvent) owner.challengeInfo.events.get(owner.selectedChallenge)).cooldown) {
            ConsumerGuide.showGuideByType(2, 0);
            // This return comes before singleDialog is cleared, so on this path the owner still
            // refers to the dismissed dialog.
            return;
        }
        if (((TaskEvent) owner.challengeInfo.events.get(owner.selectedChallenge)).amount > 0) {
            owner.fightRequest.requestBattle(GameState.cachedIdA, GameState.cachedNameB, owner.currentLevel);
        }
        owner.singleDialog = null;
    }
}
