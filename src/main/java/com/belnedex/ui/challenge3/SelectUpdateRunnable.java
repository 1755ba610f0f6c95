/*
 * Always opens the reward tab, creates the reward adapter if it is missing, scrolls to the first
 * id equal to 2 if there is one, then requests rewards. Unlike IdListUpdateRunnable, it also acts
 * on an empty list, building an adapter sized zero.
 */
package com.belnedex.ui.challenge3;

import java.util.List;

final class SelectUpdateRunnable implements Runnable {
    final SelectResponseCallback owner;
    private final List ids;

    SelectUpdateRunnable(SelectResponseCallback owner, List ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final void run() {
        this.owner.owner.switchTab(3);
        int k = 0;
        boolean found = false;
        for (int m = 0; m < this.ids.size(); m++) {
            if (((Integer) this.ids.get(m)).intValue() == 2) {
                found = true;
                k = m;
                break;
            }
        }
        if (this.owner.owner.rewardAdapter == null) {
            this.owner.owner.rewardAdapter =
                new RewardAdapter(this.owner.owner.context, this.ids.size());
            this.owner.owner.rewardList.setAdapter(this.owner.owner.rewardAdapter);
        }
        if (found) {
            this.owner.owner.rewardList.setSelection(k);
        }
        // Rewards are requested whether or not an id of 2 was found.
        this.owner.owner.rewardAdapter.requestRewards();
    }
}
