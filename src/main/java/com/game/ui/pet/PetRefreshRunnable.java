/*
 * Runnable that closes the shared VIP dialog if it is showing. When the teach step is 2, it also
 * switches the PetPanel instance to view mode 1, and it makes the host's bird1 button visible.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.ui.bag.AbstractItem;
import com.belnedex.ui.guide.TeachConst;

final class PetRefreshRunnable implements Runnable {
	final PetPanel host;

	PetRefreshRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		if ((AbstractItem.vipDialog != null) && (AbstractItem.vipDialog.isShowing())) {
			AbstractItem.vipDialog.dismissIfShowing();
		}
		if (TeachConst.curTeach == 2) {
			PetPanel.getInstance().setViewMode(1);
		}
		if (this.host.bird1Button.getVisibility() != View.VISIBLE) {
			this.host.bird1Button.setVisibility(View.VISIBLE);
		}
	}
}
