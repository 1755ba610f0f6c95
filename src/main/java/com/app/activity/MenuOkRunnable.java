/*
 * Runnable whose run calls ContextUtil.exitGame; it is built with a MenuActivity reference.
 */
package com.app.activity;

import com.belnedex.utils.ContextUtil;

final class MenuOkRunnable implements Runnable {
	public final void run() {
		ContextUtil.exitGame();
	}
	MenuOkRunnable(MenuActivity activity) {
		super();
		this.activity = activity;
	}
	final MenuActivity activity;
}
