/*
 * Handles the finish-now button of the sweep popup by comparing owned tickets with
 * remainingMinutes, the cost that CountdownTask keeps up to date.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.ConsumerGuide;

/** 确认按钮的点击事件处理类 */
final class ConfirmSweepListener implements View.OnClickListener {
	
	final  SweepController owner;

	ConfirmSweepListener(SweepController controller) {
		this.owner = controller;
	}

	/** 点券不足时提示充值，否则请求立即完成扫荡 */
	@Override
	public final void onClick(View v) {
		// Example: 5 tickets against a cost of 8 close and null the popup, then open consumer
		// guide type 2. Equal amounts already send the finish request.
		if (this.owner.ticketCount < this.owner.remainingMinutes) {
			this.owner.sweepPopup.dismiss();
			this.owner.sweepPopup = null;
			ConsumerGuide.showGuideByType(2, 0);
			return;
		} else {
			this.owner.finishRequest.sendWipeFinish(GameState.cachedIdA, GameState.cachedNameB);
			return;
		}
	}
}
