package com.belnedex.ui.mission;

final class HideHadTabRunnable implements Runnable {
	final MissionListDialog owner;

	HideHadTabRunnable(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The give-up button is hidden on the "not imported" tab.
		if (owner.giveUpButton.getVisibility() != 8) {
			owner.giveUpButton.setVisibility(8);
		}
		owner.adapter.notifyDataSetChanged();
	}

}
