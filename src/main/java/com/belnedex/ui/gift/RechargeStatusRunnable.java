/*
 * Runs on the main thread and sets the recharge button's text from the status the server reported.
 */
package com.belnedex.ui.gift;

import com.belnedex.uc.R;
import com.game.view.CButton;

/** 充值状态 */
final class RechargeStatusRunnable implements Runnable {

	final RechargeStatusCallback callback;

	private final int status;
	private final CButton button;

	// 构造函数
	RechargeStatusRunnable(RechargeStatusCallback callhack, int id, CButton rechargeButton) {
		this.callback = callhack;
		status = id;
		button = rechargeButton;
	}

	@Override
	public final void run() {
		// Status 0, 1 and 2 each select a different string resource; any other value leaves the
		// button text unchanged.
		switch (status) {
		case 0:
			button.setText(GiftView.context.getString(R.string.ts_recharge));
			break;
		case 1:
			button.setText(GiftView.context.getString(R.string.ts_unaccess));
			break;
		case 2:
			button.setText(GiftView.context.getString(R.string.ts_accessed));
			break;
		}
	}
}
