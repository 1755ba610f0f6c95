/*
 * Chooses between AbstractItem's equipment and gift dialogs by whether ResInfo.isValidGrade
 * accepts the captured item's type, passing BagPanel.appContext.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;

/*
 * 物品的点击处理。根据物品类型弹出装备详情或物品操作按钮面板。
 */
final class BagItemActionClickListener3 implements View.OnClickListener {
	/**
	 * Set once per listener, so one listener belongs to one item.
	 */
	private final ItemInfo item;

	BagItemActionClickListener3(ItemInfo info) {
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
