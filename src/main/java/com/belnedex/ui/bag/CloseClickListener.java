/*
 * Closes the count keypad. For actionType 2 or 3 it also sets the item's useCount and cooldown to
 * zero and redraws the current bag page with items from ItemProvider.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.game.view.NoticePopup;

import java.util.List;

final class CloseClickListener implements View.OnClickListener {
	final BagTipsPanel owner;

	private final NoticePopup dialog;

	private final int actionType;

	private final ItemInfo item;

	CloseClickListener(BagTipsPanel owner, NoticePopup dialog,
			int actionType, ItemInfo item) {
		this.owner = owner;
		this.dialog = dialog;
		this.actionType = actionType;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismissIfShowing();

		// Any other actionType only dismisses the popup.
		if ((this.actionType == 3) || (this.actionType == 2)) {
			this.item.useCount = 0;
			this.item.cooldown = 0;
			BagBoard bagBoard = BagPanel.bagBoard;
			ItemProvider itemProvider = ItemProvider.getInstance();
			BagPanel bagGui = BagPanel.getInstance();
			List pageItems = itemProvider
					.filterByPage(bagGui.pageIndex);
			BagPanel bagPopup2 = BagPanel.getInstance();

			bagBoard.setItems(pageItems, bagPopup2.pageIndex);
		}

	}
}
