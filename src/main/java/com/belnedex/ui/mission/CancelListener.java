/*
 * Cancel button of the give-up popup: drops the selected quest and hides the popup, so giving up
 * needs a fresh selection.
 */
package com.belnedex.ui.mission;

import android.view.View;

final class CancelListener implements android.view.View.OnClickListener {
	final MissionListDialog owner;

	CancelListener(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.selectedTask = null;
		owner.confirmDialog.dismissIfShowing();
	}
}
