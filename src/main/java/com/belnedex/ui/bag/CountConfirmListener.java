/*
 * Confirm-button handler for a quantity popup. It reads the typed count, clamps it to maxCount,
 * stores it on the BagTipsPanel, then acts according to actionType. Mode 1 opens the sell panel.
 * Mode 2 sends a TalentRequest with a slot-to-quantity map. Mode 3 records the quantity on the
 * item and in BagPanel's selection state, then redraws the current bag page. Mode 4 records a
 * pet-feed quantity and refreshes the feed list.
 */
package com.belnedex.ui.bag;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.req.game.TalentRequest;
import com.belnedex.uc.R;
import com.game.ui.pet.PetPanel;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

import java.util.HashMap;
import java.util.List;

final class CountConfirmListener implements View.OnClickListener {
	final BagTipsPanel bag;
	private final int maxCount;
	private final int actionType;
	private final NoticePopup dialog;
	private final TextView countView;
	private final String itemName;
	private final int unitPrice;
	private final int quality;
	private final int slotIndex;
	private final ItemInfo item;

	CountConfirmListener(BagTipsPanel panel, TextView textView, NoticePopup pop, int count, int mode, String name, int price, int itemQuality,
			int slot, ItemInfo info) {
		bag = panel;
		countView = textView;
		dialog = pop;
		maxCount = count;
		actionType = mode;
		itemName = name;
		unitPrice = price;
		quality = itemQuality;
		slotIndex = slot;
		item = info;
	}

	@Override
	public final void onClick(View v) {
		// An empty or "0" entry is rejected with a toast and the field is reset to "0". The popup
		// is not dismissed, so the user can enter a new count.
		if (countView.getText().toString().equals("0") || countView.getText().toString().equals("")) {
			MessageUtils.showToast(bag.context2.getString(R.string.ts_in_is0), Toast.LENGTH_SHORT, 0);
			countView.setText("0");
			return;
		}
		dialog.dismissIfShowing();
		// Example: with maxCount 5, typing 8 gives qty 5, while typing 3 keeps qty 3.
		int qty = Integer.valueOf(countView.getText().toString().trim()).intValue();
		if (qty > maxCount) {
			qty = maxCount;
		}
		bag.itemCount = qty;

		if (actionType == 1) {
                        bag.showSellPanel(itemName, qty, quality);
		}

		if (actionType == 2) {
			// The request is created lazily once and then reused through the panel. Its callback
			// keeps the maxCount from the click that created it.
			if (bag.requestBase == null) {
				bag.requestBase = new TalentRequest(new ItemUseCallback(this, maxCount));
			}
			HashMap inventoryMap = new HashMap();
			// The key is the slot index as a string and the value is the clamped quantity.
			inventoryMap.put(new StringBuilder(String.valueOf(slotIndex)).toString(), Integer.valueOf(qty));
			bag.requestBase.requestTalent(GameState.cachedIdA, GameState.cachedNameB, 0, inventoryMap);
		}

		if (actionType == 3) {
			item.cooldown = qty;
			item.useCount = 1;
			BagPanel.getInstance().selectStart.add(Integer.valueOf(quality));
			int itemId = item.id;
			BagPanel.getInstance().selectedIndex = 0;
			// sellMap is keyed by the item id as a string, not by the slot index.
			BagPanel.getInstance().sellMap.put(new StringBuilder(String.valueOf(itemId)).toString(), Integer.valueOf(qty));
			BagBoard board = BagPanel.bagBoard;
			// The board is rebuilt from the provider's current page so the new selection shows.
			List<ItemInfo> items = ItemProvider.getInstance().filterByPage(BagPanel.getInstance().pageIndex);
			board.setItems(items, BagPanel.getInstance().pageIndex);
		}

		if (actionType == 4) {
			// Only slots present in feedSelectMap are recorded. The mapped value becomes the
			// selectedFeeds key, and an existing entry there is not overwritten.
			if (PetPanel.getInstance().feedSelectMap.containsKey(new StringBuilder(String.valueOf(slotIndex)).toString())) {
				int itemType = ((Integer) PetPanel.getInstance().feedSelectMap.get(new StringBuilder(String.valueOf(slotIndex)).toString()))
						.intValue();
				if (!PetPanel.getInstance().selectedFeeds.containsKey(new StringBuilder(String.valueOf(itemType)).toString())) {
					PetPanel.getInstance().selectedFeeds.put(new StringBuilder(String.valueOf(itemType)).toString(), Integer.valueOf(qty));
				}
				item.cooldown = qty;
			}
			PetPanel.getInstance().feedAdapter.refresh();
		}
	}
}
