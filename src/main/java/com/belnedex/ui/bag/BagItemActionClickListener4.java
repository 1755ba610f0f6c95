/*
 * Opens AbstractItem's equipment dialog when ResInfo.isValidGrade accepts the item's type, and its
 * gift dialog otherwise.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.utils.LogUtil;

/*
 * 点击某件物品时的处理器。根据物品类型弹出对应的详情面板或物品操作面板。
 */
final class BagItemActionClickListener4 implements View.OnClickListener {
	private final ItemInfo item;

	BagItemActionClickListener4(ItemInfo info) {
		this.item = info;
	}

	@Override
	public final void onClick(View view) {
		if (ResInfo.isValidGrade(this.item.type)) {
			AbstractItem.getInstance().showEquipDialog(this.item,BagPanel.appContext);
		} else {
			// Only the gift path writes this error-level log line, and it does so before the gift
			// dialog opens.
			LogUtil.error("StoneLog", "click is  44756___________________");
			AbstractItem.getInstance().showGiftDialog(this.item,BagPanel.appContext);
		}
	}
}
