/*
 * Applies the reply to the first pick on the main thread. The reply's EquipInfo becomes
 * upgradeItem: its strength sets materialNeeded, and its id and use level are kept for the
 * second-pick check. The code then looks up the material for the item's quality, finds how many
 * the player holds, marks bag items and worn slots that fail the match rule, and switches to tab
 * 2. If no material exists for that quality, only the slot, level and power views change, although
 * firstSlotFilled and initFlag 2 are already set by then.
 */
package com.belnedex.ui.smiriti;

import android.graphics.Color;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.Response;
import com.belnedex.uc.R;

final class ServerResponseRunnable implements Runnable {
	final ServerCallback owner;
	private final Response response;

	ServerResponseRunnable(ServerCallback owner, Response response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		ItemInfo item;

		owner.screen.slotThree.setImageDrawable(owner.screen
				.getSlotDrawable(1));
		// The reply data must be an EquipInfo, or this cast throws.
		owner.screen.upgradeItem = (EquipInfo) response.getData();
		owner.screen.showEquip(owner.screen.selectedItem, owner.screen.slotOne);
		owner.screen.slotOneBackground.setImageResource(R.drawable.simiritiyesup);
		owner.screen.levelLayout.addView(owner.screen.levelTextOne);
		owner.screen.fightLayout.addView(owner.screen.fightTextOne);
		owner.screen.slotTwo.setImageDrawable(owner.screen
				.getSlotDrawable(1));
		owner.screen.nameText2.setGradientColors(owner.screen.context.getResources()
				.getColor(R.color.mission_green), owner.screen.context
				.getResources().getColor(R.color.mission_green));
		// One more material for every ten points of strength
		owner.screen.materialNeeded = (1 + (owner.screen.upgradeItem.strength / 10));
		// For materialNeeded above, strength 25 gives 1 + 25/10 = 3, and strength 9 gives 1.
		owner.screen.hideLayout1.removeAllViews();
		owner.screen.hideLayout2.addView(owner.screen.hideText2);
		// firstSlotFilled passes StartClickListener's first check, and initFlag 2 sends the next pick to the
		// second slot.
		owner.screen.firstSlotFilled = true;
		SmiritiDialog.initFlag = 2;
		// slotItemThree is the item that ShowPrimaryItemListener shows when the first slot is
		// tapped.
		owner.screen.slotItemThree = owner.screen.selectedItem;
		GameDataReader reader = new GameDataReader();
		// These two values are what LevelDataRunnable compares worn slots against after the second
		// pick.
		owner.screen.targetEquipId = owner.screen.upgradeItem.id;
		owner.screen.targetUseLevel = owner.screen.upgradeItem.useLevel;
		reader.close();
		owner.screen.levelTextOne.setText(owner.screen.context.getString(R.string.smiriti_string_levelnumber)
						.replace("X",
								String.valueOf(owner.screen.targetUseLevel)));
		owner.screen.fightTextOne
				.setText("" + owner.screen.upgradeItem.battlePower);
		reader = new GameDataReader();
		EquipInfo primaryItem = owner.screen.upgradeItem;
		item = new ItemInfo();
		GameDataReader reader1 = new GameDataReader();
		// The material's resId comes from getSidInfo keyed by the upgrade item's quality. The
		// lookup runs once to test for null and once more to read value.
		if (reader1.getSidInfo(primaryItem.quality) != null) {
			item.resId = reader1.getSidInfo(primaryItem.quality).value;
			reader1.close();
			owner.screen.showEquip(item, owner.screen.slotThree);
			// pendingItem is the material that ShowBagListener opens as a consumable.
			owner.screen.pendingItem = item;
			ItemTemplate tmpl = reader.loadConsumableInfo(item.resId);
			item.quality = tmpl.quality;
			owner.screen.selectedName = tmpl.name;
			// itemsByPos is the provider's item list, read by index in the loop below.
			owner.screen.itemsByPos = ItemProvider.getInstance().items;
			// An item whose resId matches the material sets the held count materialHeld and the material
			// id sent on submit. If several items match, the last one wins.
			for (int i = 0; i < owner.screen.itemsByPos.size(); i++) {
				ItemInfo tmpItem = (ItemInfo) owner.screen.itemsByPos.get(i);
				// An item whose loadEquipInfo result is null is never added to resultList, but the
				// material match above still runs for it.
				EquipInfo equip = reader.loadEquipInfo(tmpItem.resId);
				if (tmpItem.resId == item.resId) {
					owner.screen.materialHeld = tmpItem.stack;
					owner.screen.materialItemId = tmpItem.id;
				}
				// Another class or type, a higher tier or strength, or a level not above the requirement
				if (equip != null
						&& (primaryItem.equipType != equip.equipType
								|| primaryItem.subType != equip.subType
								|| equip.quality > primaryItem.quality
								|| equip.strength > primaryItem.strength || tmpItem.level <= primaryItem.useLevel)) {
					// resultList holds item names parsed as integers and is later passed to
					// setSelectedIds. A name that is not a decimal integer throws here.
					owner.screen.resultList.add(Integer.valueOf(tmpItem.name));
				}
			}
			// Example: need 3 and hold 5 shows "3/3" in white, with materialHeld capped at 3. Hold 2
			// shows "2/3" in red.
			if (owner.screen.materialNeeded <= owner.screen.materialHeld) {
				owner.screen.materialHeld = owner.screen.materialNeeded;
				owner.screen.numberText1.setTextColor(Color.WHITE);
				owner.screen.numberText1.setText("" + owner.screen.materialNeeded);
			} else {
				owner.screen.numberText1.setTextColor(Color.RED);
				owner.screen.numberText1.setText("" + owner.screen.materialHeld);
			}
			// numberText1 and numberText2 together read as held/needed.
			owner.screen.numberText2.setText("/" + owner.screen.materialNeeded);
			owner.screen.nameText3.setText("" + owner.screen.selectedName);
			owner.screen.materialItem = primaryItem;
			// Worn slots that fail the same rule as bag items are redrawn with the last updateSlot
			// flag true.
			for (int i = 0; i < owner.screen.slotViews.length; i++) {
				if (owner.screen.slotItems[i] != null) {
					ItemInfo currentItem = owner.screen.slotItems[i];
					EquipInfo currentEquip = reader.loadEquipInfo(currentItem.resId);
					if (primaryItem.equipType != currentEquip.equipType || primaryItem.subType != currentEquip.subType
									|| currentEquip.quality > primaryItem.quality
									|| currentEquip.strength > primaryItem.strength
									|| currentItem.level <= primaryItem.useLevel) {
						owner.screen.updateSlot(owner.screen.slotViews[i], owner.screen.slotItems[i], false, true);
					}
				}
			}
			// restarted is set just before setSelectedIds, the same order LevelDataRunnable uses.
			owner.screen.restarted = true;
			owner.screen.bagBoard.setSelectedIds(owner.screen.resultList);
			owner.screen.bagBoard.setItems(ItemProvider.getInstance()
					.filterAvailableByPage(owner.screen.bagPage),
					owner.screen.bagPage);
			reader.close();
			owner.screen.switchTab(2);
		} else {
			reader1.close();
			reader.close();
		}
	}
}
