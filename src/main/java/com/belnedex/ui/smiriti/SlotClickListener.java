/*
 * Handles a tap on a worn-equipment slot view. It maps the view id to a slot index and takes the
 * item in that slot. Then, depending on the static initFlag, it either requests item info for the
 * first pick or sends the second-pick request that pairs this item with the first pick.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;

final class SlotClickListener implements View.OnClickListener {
	final SmiritiDialog screen;

	SlotClickListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		// This is the reverse of ItemSelectListener. LevelDataRunnable reads pickedFromBag to tell a
		// worn-slot pick from a bag pick.
		screen.pickedFromWornSlot = true;
		screen.pickedFromBag = false;

		// The indices do not follow view order. For example, cap maps to 1, weapon to 3 and
		// earrings to 9. Index 13 is never assigned, and 14 is used by ItemSelectListener for bag
		// picks.
		switch (v.getId()) {
		case R.id.smiriti__shoulderpad:
			screen.selectedSlot = 0;
			break;

		case R.id.smiriti__cap:
			screen.selectedSlot = 1;
			break;

		case R.id.smiriti__cuff:
			screen.selectedSlot = 2;
			break;

		case R.id.smiriti__earrings:
			screen.selectedSlot = 9;
			break;

		case R.id.smiriti__weapon:
			screen.selectedSlot = 3;
			break;

		case R.id.smiriti__jacket:
			screen.selectedSlot = 4;
			break;

		case R.id.smiriti__glove:
			screen.selectedSlot = 5;
			break;

		case R.id.smiriti__necklace:
			screen.selectedSlot = 10;
			break;

		case R.id.smiriti__bracelet:
			screen.selectedSlot = 11;
			break;

		case R.id.smiriti__shoes:
			screen.selectedSlot = 6;

			break;

		case R.id.smiriti__pants:
			screen.selectedSlot = 7;

			break;

		case R.id.smiriti__waistband:
			screen.selectedSlot = 8;
			break;

		case R.id.smiriti__ring:
			screen.selectedSlot = 12;
			break;

		default:
			screen.selectedSlot = -1;
			break;
		}

		// slotItems is indexed by these slot numbers, so it needs room for index 12.
		screen.selectedItem = screen.slotItems[screen.selectedSlot];

		switch (SmiritiDialog.initFlag) {
		case 1:
			// firstWornSlot keeps the worn slot index, so LevelDataRunnable can redraw that slot view
			// later.
			screen.lastSlot = 1;
			screen.firstWornSlot = screen.selectedSlot;
			screen.firstItemId = screen.selectedItem.id;
			screen.firstItemResId = screen.selectedItem.resId;
			screen.slotItemOne = screen.selectedItem;
			screen.itemInfoRequest.requestItemInfo(GameState.cachedIdA, GameState.cachedNameB,
					screen.selectedItem.id);
			break;

		case 2:
			// The second pick sends firstItemId from the first pick together with this item's id.
			screen.lastIndex = 1;
			// secondWornSlot and slotItemTwo are set only on this worn-slot path;
			// ItemSelectListener's bag path leaves them unchanged.
			screen.secondWornSlot = screen.selectedSlot;
			screen.slotItemTwo = screen.selectedItem;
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
