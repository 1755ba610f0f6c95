/*
 * Handles the first crafting-guide click by opening the equipment dialog when ResInfo.isValidGrade
 * accepts the item's type, or the gift dialog otherwise, and then advancing guide 10002.
 */
package com.belnedex.ui.bag;

import android.util.Log;
import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.ui.guide.TeachConst;

/*
 * 合成引导第一步的点击处理：按物品类型显示详情或操作按钮，并推进 10002 引导。
 */
final class BagCraftStepOneClickListener implements View.OnClickListener {
	private final ItemInfo item;

	BagCraftStepOneClickListener(ItemInfo info) {
		this.item = info;
	}

	@Override
	public final void onClick(View view) {
		if (ResInfo.isValidGrade(this.item.type)) {
			AbstractItem.getInstance().showEquipDialog(this.item,BagPanel.appContext);
		} else {
			AbstractItem.getInstance().showGiftDialog(this.item,BagPanel.appContext);
		}

		// Runs after either dialog opens, so every click moves guide 10002 forward one step.
		TeachConst.getMission(10002).advance();
		Log.e("", "合成第一步");
	}
}
