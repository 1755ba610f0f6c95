/*
 * Runnable that calls ContextUtil.exitGame; NetErrorHandler sets it as a message box's
 * dismissAction.
 */
package com.belnedex.net;

import com.belnedex.utils.ContextUtil;

final class ContextResetTask implements Runnable {
	final NetErrorHandler handler;

	ContextResetTask(NetErrorHandler netErrorHandler) {
		this.handler = netErrorHandler;
	}

	@Override
	public final void run() {
		ContextUtil.exitGame();
	}
}
