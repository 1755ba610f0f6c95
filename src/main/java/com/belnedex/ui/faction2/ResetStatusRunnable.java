/*
 * Resets the main screen after a failed status request. Both fields return to their not-started
 * layout and notices, the countdown is hidden, and the button gets the signup label, so the next
 * press sends WarStatusReq. remainingSeconds is not changed, so a running count continues while
 * hidden.
 */
package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.uc.R;

final class ResetStatusRunnable implements Runnable {
    final RankResponseListener outer;

    ResetStatusRunnable(RankResponseListener rankResponseListener) {
        outer = rankResponseListener;
    }

    public void run() {
        outer.outer.oneFieldContentLayout.setBackgroundResource(R.drawable.factionwarrogenbm);
        outer.outer.twoFieldContentLayout.setBackgroundResource(R.drawable.factionwargreenbm);
        outer.outer.oneFieldStartLayout.setVisibility(View.GONE);
        outer.outer.oneFieldNoStartLayout.setVisibility(View.VISIBLE);
        outer.outer.twoFieldStartLayout.setVisibility(View.GONE);
        outer.outer.twoFieldNoStartLayout.setVisibility(View.VISIBLE);
        outer.outer.oneFieldStartNotice.setVisibility(View.GONE);
        outer.outer.oneFieldNoStartNotice.setVisibility(View.VISIBLE);
        outer.outer.twoFieldStartNotice.setVisibility(View.GONE);
        outer.outer.twoFieldNoStartNotice.setVisibility(View.VISIBLE);
        outer.outer.rootTime.setVisibility(View.GONE);
        outer.outer.goBattleButton.setText(outer.outer.context.getString(R.string.ts_atonce_signup));//报名
    }
}
