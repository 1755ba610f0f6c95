/*
 * UI-thread step for the first tab: shows the give-up button and tells the adapter that its quest
 * list changed. showHadTab posts it.
 */
package com.belnedex.ui.mission;

import android.view.View;

final class ShowHadTabRunnable implements Runnable {
	final MissionListDialog owner;

	ShowHadTabRunnable(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.giveUpButton.getVisibility() != View.VISIBLE) {
			owner.giveUpButton.setVisibility(View.VISIBLE);
		}
		owner.adapter.notifyDataSetChanged();
	}

}
