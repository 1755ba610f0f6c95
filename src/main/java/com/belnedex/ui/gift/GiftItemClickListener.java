/*
 * Handles a tap on a timed-gift row's icon by showing the first item of that row's group.
 * Equipment goes through the tip panel's bag request with the footer hidden, and anything else
 * opens the bag store's consumable popup.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.config.ResInfo;

final class GiftItemClickListener implements
		android.view.View.OnClickListener {
	final GiftAdapter owner;
	private final int position;

	GiftItemClickListener(GiftAdapter giftAdapter0, int i) {
		owner = giftAdapter0;
		position = i;
	}

	public final void onClick(View view) {
		ResInfo myitem = (ResInfo) owner.groups[position].items.get(0);
		if (ResInfo.isValidGrade(myitem.kind)) {
			owner.itemDialog.sendBagRequest(myitem.id);
			owner.itemDialog.hideFooter();
		} else {
			owner.bagDialog.closePopup();
			owner.bagDialog.showConsumable(myitem.id);
		}
	}
}
