/*
 * Runnable that calls ContextUtil.exitGame when run; MenuRequestCallback passes it as the cancel
 * action of its server-error dialog.
 */
package com.app.activity;

import com.belnedex.utils.ContextUtil;

final class CancelRunnable implements Runnable {
	public final void run() {
		ContextUtil.exitGame();
	}
	CancelRunnable(MenuRequestCallback listener) {
		super();
		this.listener = listener;
	}
	final MenuRequestCallback listener;
}
