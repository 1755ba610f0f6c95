/*
 * Runnable that subtracts amount from the item's giftCount, then asks the item, status and player
 * providers to refresh. It re-enables primaryButton and, when it is not clickable, fourthButton.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;

final class CountDecrementTask implements Runnable {

	final AbstractItem item;
	private final int amount;

	CountDecrementTask(AbstractItem abstractItem, int cosRate) {
		item = abstractItem;
		amount = cosRate;
	}

	@Override
	public final synchronized void run() {
		item.giftCount = item.giftCount - amount;
			// A count of zero or below closes giftDialog; a null dialog is skipped.
			if (item.giftCount<=0&&item.giftDialog != null) {
				item.giftDialog.closePopup();
			}
			ItemProvider.getInstance().requestItems();
			StatusProvider.getInstance().requestStatus();
			PlayerProvider.getInstance().requestPlayer();
			if(item.primaryButton!=null){
				item.primaryButton.setClickable(true);
			}
			if((item.fourthButton != null)&&(item.fourthButton.isClickable())==false){
				item.fourthButton.setClickable(true);
			}
	}

}
