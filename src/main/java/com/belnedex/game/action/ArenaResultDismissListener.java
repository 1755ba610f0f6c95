/*
 * Handles the OK button of the arena result popup. It asks the status and task providers for fresh
 * data, calls advanceOrExit on the dialog's owner, then dismisses the shared panel.
 */
package com.belnedex.game.action;

import android.view.View;

import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;

final class ArenaResultDismissListener implements View.OnClickListener {
    final ArenaResultTask parent;

    ArenaResultDismissListener(ArenaResultTask parent) {
        this.parent = parent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        StatusProvider.getInstance().requestStatus();
        TaskProvider.getInstance().requestTask();
        this.parent.owner.owner.advanceOrExit();
        this.parent.owner.owner.panel.dismissIfShowing();
        // Clearing the shared field makes ArenaResultTask build a new NoticePopup on its next run
        // instead of reusing this one.
        this.parent.owner.owner.panel = null;
    }
}
