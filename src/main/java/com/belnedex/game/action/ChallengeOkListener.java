/*
 * Closes the challenge-win dialog when OK is pressed. It first asks the status, task and item
 * providers to refresh, then dismisses and clears the owner's dialog, and then lets the owner
 * advance or exit.
 */
package com.belnedex.game.action;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;

final class ChallengeOkListener implements View.OnClickListener {
    final ChallengeWinDialogTask task;

    ChallengeOkListener(ChallengeWinDialogTask outer) {
		super();
		this.task = outer;
	}

    @Override
    public final void onClick(View v) {
		StatusProvider.getInstance().requestStatus();
		TaskProvider.getInstance().requestTask();
		ItemProvider.getInstance().requestItems();
		this.task.owner.dialog.dismissIfShowing();
		// ChallengeWinDialogTask builds a popup only while owner.dialog is null, so this reset
		// lets the next win show a new one.
		this.task.owner.dialog = null;
		this.task.owner.advanceOrExit();
	}
}
