/*
 * On click, disables the static fourthButton, closes the static giftDialog, refreshes the BagPanel
 * instance, then sets PetPanel's view mode to 3.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.ui.pet.PetPanel;

final class PetClickListener implements View.OnClickListener {

	final AbstractItem item;
	
	PetClickListener(AbstractItem abstractItem) {
		this.item = abstractItem;
	}

	@Override
	public final void onClick(View view) {
		AbstractItem.fourthButton.setClickable(false);
		AbstractItem.giftDialog.closePopup();
		BagPanel bag = BagPanel.getInstance();
		bag.refresh();	
		PetPanel.getInstance().setViewMode(3);
	}
}
