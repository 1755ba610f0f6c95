/*
 * Runnable that refreshes the shared BagPanel instance when run; the stored parent reference is
 * not read.
 */
package com.belnedex.ui.bag;

final class BagRefreshRunnable implements Runnable {
	final RefreshRunnable parent;

	BagRefreshRunnable(RefreshRunnable runnable) {
		parent = runnable;
	}

	@Override
	public final void run() {
		BagPanel.getInstance().refresh();
	}
}
