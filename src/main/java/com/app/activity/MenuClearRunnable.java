/*
 * Removes the menu root layout's background and child views so their memory can be freed, then
 * asks for a garbage collection.
 */
package com.app.activity;

final class MenuClearRunnable implements Runnable {
	public final void run() {
		activity.rootLayout.setBackgroundDrawable(null);
		activity.rootLayout.removeAllViews();
		System.gc();
	}
	MenuClearRunnable(MenuActivity activity) {
		super();
		this.activity = activity;
	}

	final MenuActivity activity;

}
