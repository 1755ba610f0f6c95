/*
 * Acts on an id list on the main thread, and an empty list does nothing. Otherwise it creates the
 * reward adapter once, sized from the list. It then either jumps to the reward tab at the first id
 * equal to 2 or, if there is no such id, sends the team request.
 */
package com.belnedex.ui.challenge3;

import java.util.List;

final class IdListUpdateRunnable implements Runnable {
    final IdListResponseCallback owner;
    private final List ids;

    IdListUpdateRunnable(IdListResponseCallback owner, List ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final void run() {
        int index = 0;
        if (this.ids.size() > 0) {
            boolean found = false;
            for (int i = 0; i < this.ids.size(); i++) {
                // Example: ids [1, 2, 2] give index 1, the first match, because the loop breaks
                // there.
                if (((Integer) this.ids.get(i)).intValue() == 2) {
                    found = true;
                    index = i;
                    break;
                }
            }
            if (this.owner.owner.rewardAdapter == null) {
                this.owner.owner.rewardAdapter =
                    new RewardAdapter(this.owner.owner.context, this.ids.size());
                this.owner.owner.rewardList.setAdapter(this.owner.owner.rewardAdapter);
            }
            if (found) {
                this.owner.owner.switchTab(3);
                this.owner.owner.rewardList.setSelection(index);
                this.owner.owner.rewardAdapter.requestRewards();
            } else {
                this.owner.owner.teamRequest.send(
                    com.belnedex.game.base.GameState.cachedIdA,
                    com.belnedex.game.base.GameState.cachedNameB);
            }
        }
    }
}
