/*
 * Redraws the fog screen after a team reply: it re-enables the three slot boxes, binds data, and
 * picks a tab from the challenge count, the skipLimit flag and fogStatus. When the count is under
 * 2 or skipLimit is set, fogStatus 0 shows tab 0, and fogStatus 1 shows tab 1 with each slot
 * styled. Any other fogStatus switches no tab and leaves skipLimit unchanged. In all remaining
 * cases tab 2 is shown.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.uc.R;

final class ChallengeTeamUpdateRunnable implements Runnable {
    final ChallengeTeamCallback owner;

    ChallengeTeamUpdateRunnable(ChallengeTeamCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 3; i++) {
            owner.owner.boxLayouts[i].setClickable(true);
        }
        owner.owner.bindData();
        if (owner.owner.challengeData.count < 2 || owner.owner.skipLimit) {
            switch (owner.owner.challengeData.fogStatus) {
                case 0:
                    owner.owner.switchTab(0);
                    // skipLimit is used up here, so the next reply applies the count limit again.
                    owner.owner.skipLimit = false;
                    break;
                case 1:
                    owner.owner.switchTab(1);
                    owner.owner.skipLimit = false;
                    // Slots with index 1 are shown as bosses, the rest as normal monsters
                    for (int i = 0; i < owner.owner.challengeData.slots.size(); i++) {
                        if (((com.belnedex.game.model.provider.Slot) owner.owner.challengeData.slots.get(i)).index == 1) {
                            owner.owner.boxLayouts[i].setBackgroundResource(
                                    R.drawable.challenge_boss_selector);
                            owner.owner.monsterLayouts[i].setVisibility(View.GONE);
                            owner.owner.bossLayouts[i].setVisibility(View.VISIBLE);
                        } else {
                            owner.owner.boxLayouts[i].setBackgroundResource(
                                    R.drawable.challenge_monstery_selector);
                            owner.owner.monsterLayouts[i].setVisibility(View.VISIBLE);
                            owner.owner.bossLayouts[i].setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } else {
            owner.owner.switchTab(2);
        }
    }
}
