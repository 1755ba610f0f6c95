/*
 * On click, builds a BagTipsPanel over the item's context to refresh prices for the held item,
 * asks ItemProvider to reload items, then closes the static giftDialog.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.config.ItemInfo;

final class ItemActionClickListener implements View.OnClickListener {

	final AbstractItem item;
	private final ItemInfo goods;


	ItemActionClickListener(AbstractItem abstractItem, ItemInfo itemInfo) {
		item = abstractItem;
		goods = itemInfo;
	}

	@Override
	public final void onClick(View v) {
		new BagTipsPanel(item.context).refreshPrices(goods);
		ItemProvider.getInstance().requestItems();
		AbstractItem.giftDialog.closePopup();
	}

}
