package com.belnedex.ui.challenge2;

import android.graphics.Color;
import android.util.Log;

import com.belnedex.uc.R;

/**
 * Main-thread callback that applies challenge board data to the UI.
 * Creates the challenge pager adapter (two pages when there are more
 * than six challenges), resets the selection, sets the start button
 * for the cooling or ready state, and takes over the remaining
 * cooldown seconds if any.
 */
final class ChallengeRunnable implements Runnable {

    final ChallengeCallback owner;

    ChallengeRunnable(ChallengeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int pageCount = 1;
        // Up to 6 events fit on one page, and 7 or more get two pages. For example, 8 events show
        // as 6 and 2.
        if (owner.owner.challengeInfo.events.size() > 6) {
            pageCount = 2;
        }
        owner.owner.pagerAdapter = new ChallengeRewardPagerAdapter(owner.owner.context, pageCount);
        owner.owner.viewPager.setAdapter(owner.owner.pagerAdapter);
        // Clearing the selection on each reload keeps the grey secret button in step with
        // selectedChallenge being -1.
        owner.owner.currentLevel = 0;
        owner.owner.secretButton.setBackgroundResource(R.drawable.b4ngray);
        owner.owner.secretButton.setGradientColors(Color.GRAY, Color.GRAY);
        owner.owner.selectedChallenge = -1;
        if (owner.owner.challengeInfo.closed) {
            owner.owner.startButton.setText(owner.owner.context.getString(R.string.ts_cooling));
            owner.owner.startButton.setBackgroundResource(R.drawable.b4ngray);
            owner.owner.startButton.setGradientColors(Color.GRAY, Color.GRAY);
            owner.owner.startButton.setClickable(false);
        } else {
            owner.owner.startButton.setText(owner.owner.context.getString(R.string.challengfog_layout_startchalleng));
            owner.owner.startButton.setBackgroundResource(R.drawable.middlebtnselector);
            owner.owner.startButton.setClickable(true);
            owner.owner.startButton.setGradientColors(Color.YELLOW, Color.WHITE);
        }
        Log.i("select time=", new StringBuilder(String.valueOf(owner.owner.challengeInfo.count)).toString());
        // A positive count restarts the countdown from that many seconds. Zero or less leaves
        // remainingSeconds as it was.
        if (owner.owner.challengeInfo.count > 0) {
            owner.owner.remainingSeconds = owner.owner.challengeInfo.count;
        }
    }
}
