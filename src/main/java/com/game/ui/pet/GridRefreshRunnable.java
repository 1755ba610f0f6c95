/*
 * Main-thread step posted by EggListLoadListener. It resizes the host's feed grid to fit the feed
 * list, then hands that list to the feed adapter if an adapter exists.
 */
package com.game.ui.pet;

final class GridRefreshRunnable implements Runnable {
	final EggListLoadListener owner;

	GridRefreshRunnable(EggListLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The feed grid always shows at least 8 cells
		if (this.owner.host.feedList.size() > 8) {
			this.owner.host.resizeFeedGrid(this.owner.host.feedList.size());
		} else {
			this.owner.host.resizeFeedGrid(8);
		}
		if (this.owner.host.feedAdapter != null) {
			this.owner.host.feedAdapter.setItems(
					this.owner.host.feedList);
		}
	}
}
