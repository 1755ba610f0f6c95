/*
 * After a lost battle, shows tab 2 when challengeData.count is above 1 and tab 0 otherwise; for
 * example, a count of 1 gives tab 0.
 */
package com.belnedex.ui.challenge3;

final class ChallengeStateRunnable implements Runnable {
    final BattleStartHandler owner;

    ChallengeStateRunnable(BattleStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.owner.challengeData.count > 1) {
            owner.owner.switchTab(2);
        } else {
            owner.owner.switchTab(0);
        }
    }
}
