package com.belnedex.ui.faction2;

import com.belnedex.uc.R;

/**
 * Failure fallback. Both fields show the not-started layout, the timer is hidden and the button
 * offers signup again. remainingSeconds is left untouched, so ticks continue if it was above zero.
 */
final class ResetStatusRunnable implements Runnable {
    final RankResponseListener outer;

    ResetStatusRunnable(RankResponseListener rankResponseListener) {
        outer = rankResponseListener;
    }

    public void run() {
        outer.outer.oneFieldContentLayout.setBackgroundResource(R.drawable.factionwarrogenbm);
        outer.outer.twoFieldContentLayout.setBackgroundResource(R.drawable.factionwargreenbm);
        outer.outer.oneFieldStartLayout.setVisibility(8);
        outer.outer.oneFieldNoStartLayout.setVisibility(0);
        outer.outer.twoFieldStartLayout.setVisibility(8);
        outer.outer.twoFieldNoStartLayout.setVisibility(0);
        outer.outer.oneFieldStartNotice.setVisibility(8);
        outer.outer.oneFieldNoStartNotice.setVisibility(0);
        outer.outer.twoFieldStartNotice.setVisibility(8);
        outer.outer.twoFieldNoStartNotice.setVisibility(0);
        outer.outer.rootTime.setVisibility(8);
        outer.outer.goBattleButton.setText(outer.outer.context.getString(R.string.ts_atonce_signup));//报名
    }
}
