package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameConfig;

/**
 * Opens the sell keypad for the selected item (GameConfig.currentServer), then hides the tip.
 */
final class SellClickListener implements View.OnClickListener {
	final BagTipsPanel owner;

	SellClickListener(BagTipsPanel ownerC) {
		this.owner = ownerC;
	}

	@Override
	public final void onClick(View ownerE) {
		owner.refreshPrices(GameConfig.currentServer);
		owner.hide();
	}
}
