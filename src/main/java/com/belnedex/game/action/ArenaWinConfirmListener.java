/*
 * Handles the OK tap on the arena-win popup: it asks the status and task providers to refresh,
 * lets the battle controller advance or exit, then dismisses the shared panel and clears the
 * controller's reference to it.
 */
package com.belnedex.game.action;

import android.view.View;

import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;

final class ArenaWinConfirmListener implements View.OnClickListener {
    final ArenaWinDialog owner;

    ArenaWinConfirmListener(ArenaWinDialog owner) {
        this.owner = owner;
    }

    @Override
    final public void onClick(View view) {
        StatusProvider.getInstance().requestStatus();

        TaskProvider.getInstance().requestTask();

        this.owner.owner.advanceOrExit();

        this.owner.owner.panel.dismissIfShowing();
        this.owner.owner.panel = null;
    }
}
