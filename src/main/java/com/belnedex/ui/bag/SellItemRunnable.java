/*
 * Opens the panel's numeric keypad for selling the given item, passing the sell label, 1 and 0.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.uc.R;

final class SellItemRunnable implements Runnable {
	final BagTipsPanel owner;
	private final ItemInfo item;

	SellItemRunnable(BagTipsPanel panel, ItemInfo info) {
		owner = panel;
		item = info;
	}

	@Override
	public final void run() {
		owner.showKeypad(item, owner.context2.getString(R.string.attr_sell), 1, 0);
	}
}
