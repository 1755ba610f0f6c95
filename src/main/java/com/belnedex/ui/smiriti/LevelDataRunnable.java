package com.belnedex.ui.smiriti;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

/**
 * Applies the reply for the second pick. It shows the item, stores slotItemFour, enables the start
 * button, fills the level and power columns, and sets secondSlotFilled.
 */
final class LevelDataRunnable implements Runnable {
	final LevelDataCallback owner;
	private final Margins data;

	LevelDataRunnable(LevelDataCallback owner, Margins data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		owner.screen.showEquip(owner.screen.selectedItem, owner.screen.slotTwo);
		// Only a bag pick (pickedFromBag) adds to resultList. The item name must hold a decimal integer,
		// or Integer.valueOf throws.
		if (owner.screen.pickedFromBag) {
			owner.screen.resultList
					.add(Integer.valueOf(owner.screen.selectedItem.name));
			owner.screen.restarted = true;
			owner.screen.bagBoard.setSelectedIds(owner.screen.resultList);
		}
		owner.screen.hideLayout2.removeAllViews();
		owner.screen.slotItemFour = owner.screen.selectedItem;
		// -1 matches neither branch in the pick listeners, so further picks send no request until
		// a reset.
		SmiritiDialog.initFlag = -1;
		owner.screen.buttonBackground = owner.screen.context.getResources()
				.getDrawable(owner.screen.defaultSlotBackground);
		// Passes 1 to desaturate here; ResetViewListener passes 0 when putting the button back.
		owner.screen.startButton.setBackgroundDrawable(BitmapUtils.desaturate(
				owner.screen.buttonBackground, 1));
		owner.screen.startButton.setClickable(true);
		owner.screen.updateSlot(owner.screen.slotViews[owner.screen.firstWornSlot], owner.screen.slotItemOne, true, false);
		GameDataReader reader = new GameDataReader();
		// targetEquipId and targetUseLevel come from the first-pick reply in ServerResponseRunnable, so
		// this must run after that reply.
		EquipInfo primaryItem = reader.loadEquipInfo(owner.screen.targetEquipId);
		// Applies the same filter to the worn slots, marking each one that fails it.
		for (int i = 0; i < owner.screen.slotViews.length; i++) {
			if (owner.screen.slotItems[i] != null) {
				ItemInfo item = owner.screen.slotItems[i];
				EquipInfo currentItem = reader.loadEquipInfo(item.resId);
				// Another class or type, a higher tier or strength, or a level not above the requirement
				if (primaryItem.equipType != currentItem.equipType || primaryItem.subType != currentItem.subType
								|| currentItem.quality > primaryItem.quality
								|| currentItem.strength > primaryItem.strength
								|| item.level <= owner.screen.targetUseLevel) {
					owner.screen.updateSlot(owner.screen.slotViews[i], owner.screen.slotItems[i], false, true);
				}
			}
		}
		owner.screen.bagBoard.setItems(
				ItemProvider.getInstance().filterAvailableByPage(
						owner.screen.bagPage), owner.screen.bagPage);
		owner.screen.levelLayout.addView(owner.screen.levelArrow);
		owner.screen.levelLayout.addView(owner.screen.levelTextTwo);
		owner.screen.fightLayout.addView(owner.screen.fightArrow);
		owner.screen.fightLayout.addView(owner.screen.fightTextTwo);
		owner.screen.levelTextTwo.setText(owner.screen.context.getString(
				R.string.smiriti_string_levelnumber).replace("X",
				String.valueOf(owner.screen.selectedItem.level)));
		// The second power column shows data.battlePower from this reply.
		owner.screen.fightTextTwo.setText("" + data.battlePower);
		// Set last, so StartClickListener passes its second check only once the views are filled.
		owner.screen.secondSlotFilled = true;
	}
}
