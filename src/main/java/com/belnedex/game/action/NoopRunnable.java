/*
 * Runnable bound to a MapController whose run does nothing.
 */
package com.belnedex.game.action;

final class NoopRunnable implements Runnable {
	final MapController owner;

	NoopRunnable(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
	}
}
