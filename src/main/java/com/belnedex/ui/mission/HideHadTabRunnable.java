/*
 * UI-thread step for the second tab: hides the give-up button and tells the adapter that its quest
 * list changed. showNotHadTab posts it.
 */
package com.belnedex.ui.mission;

import android.view.View;

final class HideHadTabRunnable implements Runnable {
	final MissionListDialog owner;

	HideHadTabRunnable(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.giveUpButton.getVisibility() != View.GONE) {
			owner.giveUpButton.setVisibility(View.GONE);
		}
		owner.adapter.notifyDataSetChanged();
	}

}
