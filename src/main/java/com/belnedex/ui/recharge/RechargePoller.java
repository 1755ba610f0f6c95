/*
 * Polls the result of a pending order. Each run reads pendingValue, which RechargeStateCallback
 * writes: 0 ends with a failure toast and 1 refreshes the status and ends with a success toast.
 * Any other value sends another order query and reposts this runnable after maxRecharge ms, and
 * tab counts those queries.
 */
package com.belnedex.ui.recharge;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class RechargePoller implements Runnable {
   final RechargePage panel;

   RechargePoller(RechargePage page) {
      panel = page;
   }

   @Override
	public final void run() {
		// Starting from tab 0, queries go out at tabs 0 to 5, and the seventh run, at tab 6, gives
		// up with the overtime toast.
		if (this.panel.tab < 6) {
			if (this.panel.pendingValue == 0) {
				// Resetting pendingValue to -1 and tab to 0 keeps a later polling cycle from
				// reading this result again.
				this.panel.pendingValue = -1;
				this.panel.tab = 0;
				MessageUtils.showToast(R.string.recharge_failed);
				return;
			}

			if (this.panel.pendingValue == 1) {
				this.panel.pendingValue = -1;
				this.panel.tab = 0;
				StatusProvider.getInstance().requestStatus();
				MessageUtils.showToast(R.string.recharge_succeed);
				com.a.a.g.a(this.panel.pendingOrderId);
				return;
			}

			++this.panel.tab;
			this.panel.cardPayRequest.requestOrderQuery(GameState.cachedIdA,
					GameState.cachedNameB, this.panel.pendingOrderId);
			this.panel.uiHandler.postDelayed(this, panel.maxRecharge);
		} else {
			this.panel.tab = 0;
			MessageUtils.showToast(R.string.recharge_overtime);
		}
	}
}
