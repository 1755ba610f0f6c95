package com.belnedex.ui.faction;

final class FactionSearchRefreshTask implements Runnable {
	final FactionSearchResponse owner;

	FactionSearchRefreshTask(final FactionSearchResponse response) {
		owner = response;
	}

	/**
	 * Dismisses the popup, then redraws the list with the updated entries.
	 */
	public final void run() {
		owner.screen.popup.dismiss();
		owner.screen.notJoinAdapter.notifyDataSetChanged();
	}
}
