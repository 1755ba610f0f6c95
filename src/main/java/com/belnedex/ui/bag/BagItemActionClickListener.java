/*
 * Item click handler that opens the equipment dialog when ResInfo.isValidGrade accepts the item's
 * type, and the gift dialog otherwise. Both are shown through the AbstractItem singleton with the
 * panel's context.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;

/*
 * 物品条目的点击事件处理。根据物品类型展示装备详情或物品操作按钮。
 */
final class  BagItemActionClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction, so each listener serves one item.
	 */
	private final ItemInfo item;

	BagItemActionClickListener(ItemInfo info) {
		this.item = info;
	}

	@Override
	public final void onClick(View view) {
		if (ResInfo.isValidGrade(this.item.type)) {
			AbstractItem.getInstance().showEquipDialog(this.item,BagPanel.appContext);
		} else {
			AbstractItem.getInstance().showGiftDialog(this.item,BagPanel.appContext);
		}
	}
}
