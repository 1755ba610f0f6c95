/*
 * Reacts to a bag item being selected, according to the panel's batchMode and the item type. Mode
 * 2 toggles any item in or out of the sell selection. Mode 1 toggles equipment in or out of
 * resolveList and ignores other items. With any other mode, equipment opens the equipment dialog,
 * and other items open the fete or gift dialog, chosen by their consumable template. Before
 * branching, it copies the item's fields into GameConfig statics and AbstractItem.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.LogUtil;

/*
 * 背包项点击响应器。
 * 根据当前模式（普通/分解/出售）和物品类型，决定点击后的行为：
 * 普通模式会打开物品详情或对应的使用弹窗，
 * 而分解/出售模式下则标记或取消选中状态。
 */
final class BagItemSelectListener implements SelectListener {
	final com.belnedex.ui.bag.BagPanel bag;

	BagItemSelectListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onSelect(ItemInfo info) {
		// A null item only zeroes GameConfig.screenWidth and returns before any selection state
		// changes.
		if (info == null) {
			GameConfig.screenWidth = 0;
			return;
		}
		// These statics are written on every click, before any mode branch, so they always hold
		// the most recently clicked item.
		AbstractItem.getInstance().itemData = info;
		GameConfig.screenWidth = info.id;
		GameConfig.screenHeight = info.stack;
		GameConfig.serverId = info.quality;
		GameConfig.loginState = info.resId;
		GameConfig.currentServer = info;
		LogUtil.info("StoneLog", "bag.click=" + info.resId);
		// Clicking clears isBound once, and it stays false afterwards.
		if (info.isBound) {
			info.isBound = false;
		}
		if(ResInfo.isValidGrade(info.type)){
			AbstractItem.currentTab = info.quality;
		}
		// DataManager must have ResInfo for this resId, or the name lookup fails before any mode
		// runs.
		GameConfig.serverName = DataManager.getResInfo(info.resId).name;
		if (bag.batchMode == 2) {// 批量出售
			// The item's name is parsed as its board slot index, so a non-numeric name throws
			// NumberFormatException here.
			int slotIdx = Integer.parseInt(info.name);
			com.belnedex.ui.bag.BagPanel.bagBoard.setSelectIndex(slotIdx);
			// A useCount above 0 means the item is already selected, so this click removes it from
			// every selection and zeroes its counters.
			if (info.useCount > 0) {
				if (bag.resolveList.contains(info.id)) {
					bag.resolveList.remove((Integer)info.id);
				}
				if(bag.sellMap.containsKey(info.id+"")){
					bag.sellMap.remove(info.id+"");
				}
				if(bag.selectStart.contains(info.quality)){
					bag.selectStart.remove((Integer)info.quality);
				}
				info.useCount = 0;
				info.cooldown = 0;
			} else if(info.stack > 1){
				bag.selectedIndex = info.id;
				bag.showItemDialog(info);
			}else{
				// Single items enter sellMap with quantity 1, keyed by the id as a string. For
				// example, id 57 maps "57" to 1 and sets useCount to 1, and a second click then
				// finds useCount 1 and removes "57".
				if(!bag.sellMap.containsKey(info.id+"")){
					bag.sellMap.put(info.id+"", 1);
				}
				bag.selectStart.add((Integer)info.quality);
				info.useCount = 1;
			}
			return;
		}

		if (ResInfo.isValidGrade(info.type)) {// 普通装备
			// In resolve mode a click toggles the item: a selected item is removed from
			// resolveList, and an unselected one is added and its slot highlighted.
			if (bag.batchMode == 1) {// 分解时
				if (info.useCount > 0) {
					if (bag.resolveList.contains(info.id)) {
						bag.resolveList.remove((Integer)info.id);
					}
					if(bag.selectStart.contains((Integer)info.quality)){
						bag.selectStart.remove((Integer)info.quality);
					}
					info.useCount = 0;
					info.cooldown = 0;
				} else {
					int slotIdx = Integer.parseInt(info.name);
					com.belnedex.ui.bag.BagPanel.bagBoard.setSelectIndex(slotIdx);
					info.useCount = 1;
					if (!bag.resolveList.contains(info.id)) {
						bag.resolveList.add((Integer)info.id);
					}
				}
			} else {
				AbstractItem.getInstance().showEquipDialog(info, BagPanel.appContext);
			}
			return;
		}

		// Resolve mode only accepts equipment, so other items do nothing here.
		if (bag.batchMode == 1) {
			return;
		}
		GameDataReader reader = new GameDataReader();
		ItemTemplate template = reader.loadConsumableInfo(info.resId);
		// The reader is closed right after the single lookup, before the template is used.
		reader.close();
		// A template with type 4 and subType 19 opens the fete dialog, and every other template
		// opens the gift dialog.
		if (template.type == 4 && template.subType == 19) {// 礼包
			AbstractItem.getInstance().showFeteDialog(info);
		} else {// 非礼包
			AbstractItem.getInstance().showGiftDialog(info,BagPanel.appContext);
		}
	}
}
