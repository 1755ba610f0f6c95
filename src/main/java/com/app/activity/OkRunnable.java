/*
 * Runnable whose run calls ContextUtil.exitGame; MenuRequestCallback uses it as the single action
 * of the bonus dialog.
 */
package com.app.activity;

import com.belnedex.utils.ContextUtil;

final class OkRunnable implements Runnable {
	public final void run() {
		ContextUtil.exitGame();
	}
	OkRunnable(MenuRequestCallback listener) {
		super();
		this.listener = listener;
	}
	final MenuRequestCallback listener;
}
