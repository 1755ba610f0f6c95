/*
 * On the UI thread, dismisses the panel popup and redraws the not-joined list after
 * RecordListResponse changed it.
 */
package com.belnedex.ui.faction;

final class RecordRefreshTask implements Runnable {
	final RecordListResponse owner;

	RecordRefreshTask(final RecordListResponse response) {
		owner = response;
	}

	public final void run() {
		owner.screen.popup.dismiss();
		owner.screen.notJoinAdapter.notifyDataSetChanged();
	}
}
