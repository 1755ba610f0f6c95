package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameConfig;

/**
 * Requests item info with GameConfig.currentServer as the slot argument, then hides the tip.
 */
final class SellClickListener implements View.OnClickListener {
	final BagTipsPanel owner;

	SellClickListener(BagTipsPanel ownerC) {
		this.owner = ownerC;
	}

	@Override
	public final void onClick(View ownerE) {
		owner.sendBagRequest(GameConfig.currentServer);
		owner.hide();
	}
}
