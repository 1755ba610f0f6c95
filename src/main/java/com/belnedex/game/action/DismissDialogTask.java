/*
 * Runs on the UI thread from BattleEndTask.onTrigger and dismisses the shared VIP popup if one is
 * set.
 */
package com.belnedex.game.action;

import com.belnedex.utils.ConsumerGuide;

final class DismissDialogTask implements Runnable {
    final BattleEndTask owner;

    DismissDialogTask(BattleEndTask owner) {
        this.owner = owner;
    }

    @Override
    final public void run() {
        if (ConsumerGuide.vipPopup != null)
            ConsumerGuide.vipPopup.dismiss();
    }
}
