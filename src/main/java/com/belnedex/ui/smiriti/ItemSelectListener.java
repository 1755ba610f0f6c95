/*
 * Handles a pick from the bag board. It records the item on the shared SmiritiDialog and then,
 * depending on the static initFlag, either requests item info for the first slot or sends the
 * second-slot request that pairs this item with the earlier first pick.
 */
package com.belnedex.ui.smiriti;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.ui.bag.SelectListener;

final class ItemSelectListener implements SelectListener {
	final SmiritiDialog screen;

	ItemSelectListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onSelect(ItemInfo item) {

		// Returns early for a null item, a locked item, or the same object picked again, so a
		// repeated tap sends no second request.
		if (item == null || item.isLocked || screen.selectedItem != null
				&& screen.selectedItem == item) {
			return;
		}

		screen.pickedFromWornSlot = false;
		screen.pickedFromBag = true;
		// Slot 14 marks a bag pick, outside the 0 to 12 worn-slot indices that SlotClickListener
		// assigns.
		screen.selectedSlot = 14;
		screen.selectedItem = item;

		// Any other initFlag value, such as the -1 set once both slots are filled, ignores the
		// pick.
		switch (SmiritiDialog.initFlag) {
		case 1:
			screen.lastSlot = 2;
			screen.firstItemId = screen.selectedItem.id;
			screen.firstItemResId = screen.selectedItem.resId;
			screen.itemInfoRequest.requestItemInfo(GameState.cachedIdA, GameState.cachedNameB,
					screen.selectedItem.id);
			break;

		case 2:
			screen.lastIndex = 2;
			screen.secondItemId = screen.selectedItem.id;
			screen.secondItemResId = screen.selectedItem.resId;
			GameDataReader reader = new GameDataReader();
			reader.loadEquipInfo(screen.secondItemResId);
			screen.bagRequest.requestBattleEnter(GameState.cachedIdA, GameState.cachedNameB,
					screen.firstItemId, screen.selectedItem.id);
			break;

		default:
			break;
		}
	}
}
