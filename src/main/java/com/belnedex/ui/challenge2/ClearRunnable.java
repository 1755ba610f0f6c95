package com.belnedex.ui.challenge2;

import android.graphics.Color;

import com.belnedex.uc.R;

/**
 * Main-thread callback after the cooldown timer is cleared.
 * Resets the UI to an enabled start button state.
 */
final class ClearRunnable implements Runnable {

    final ClearCallback owner;

    ClearRunnable(ClearCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Puts the start button in the ready state, with the same text and look ChallengeRunnable
        // uses for an open board.
        owner.owner.timeLabel.setText("00:00");
        owner.owner.startButton.setText(owner.owner.context.getString(R.string.challengfog_layout_startchalleng));
        owner.owner.startButton.setBackgroundResource(R.drawable.middlebtnselector);
        owner.owner.startButton.setClickable(true);
        owner.owner.startButton.setGradientColors(Color.YELLOW, Color.WHITE);
    }
}
