/*
 * Hands the sorted member list to the member adapter on the UI thread.
 */
package com.belnedex.ui.faction;

final class SortedListTask implements Runnable {
	final SortedListResponse owner;

	SortedListTask(final SortedListResponse response) {
		owner = response;
	}

	public final void run() {
		owner.screen.memberAdapter.setMembers(owner.screen.sortedMembers);
	}
}
