/*
 * Lowers owner.timeoutSeconds once a second until it drops below 0. It then sends the shake
 * request with pendingResult and toasts a communicating message.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

final class TimeoutTask implements Runnable {
	final MoneyTreeDialog2 owner;

	TimeoutTask(MoneyTreeDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.timeoutSeconds < 0) {
			owner.netRequest.requestShake(owner.pendingResult);
			GameActivity.showToast(owner.context
					.getString(R.string.ts_communicationing));
		} else {
			owner.timeoutSeconds -= 1;
			ContextUtil.scheduleDelayed(this, 1000L);
		}
	}
}
