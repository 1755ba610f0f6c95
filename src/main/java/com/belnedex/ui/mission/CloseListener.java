/*
 * Close button handler; closeMenu hides the panel and also stops task-change refreshes until the
 * next open.
 */
package com.belnedex.ui.mission;

import android.view.View;

final class CloseListener implements android.view.View.OnClickListener {
	final MissionListDialog owner;

	CloseListener(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.closeMenu();
	}
}
