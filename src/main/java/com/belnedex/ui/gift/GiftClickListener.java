/*
 * Handles taps on the icons in FirstRechargeAdapter rows. Positions 0 and 1, the cash and copper
 * rows, do nothing. A higher position p refers to item p - 2. Equipment opens the tip panel filled
 * from a freshly loaded EquipInfo, and anything else opens the bag store's consumable popup.
 */
package com.belnedex.ui.gift;

import android.graphics.Bitmap;
import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;

final class GiftClickListener implements
		android.view.View.OnClickListener {
	private final int position;

	GiftClickListener(FirstRechargeAdapter firstRechargeAdapter, int i) {
		owner = firstRechargeAdapter;
		position = i;
	}
	
	

	final FirstRechargeAdapter owner;

	public final void onClick(View v) {
		if (position > 1) {
			// For example, position 3 reads itemIds.get(1), the second item after the two fixed
			// rows.
			ResInfo resinfo = DataManager.getResInfo((Integer) owner.itemIds.get(position - 2));
			if (ResInfo.isValidGrade(resinfo.kind)) {
				// A reader is opened just for this lookup and closed before the panel is shown.
				GameDataReader gameData = new GameDataReader();
				EquipInfo e = gameData.loadEquipInfo((Integer) owner.itemIds.get(position - 2));
				gameData.close();
				owner.itemDialog.showEquip(e, (Bitmap) owner.itemBitmaps.get(position - 2),resinfo.name,"", 0);
				owner.itemDialog.show();
				// The footer is hidden after show is called.
				owner.itemDialog.hideFooter();
			} else {
				owner.bagDialog.closePopup();
				owner.bagDialog.showConsumable(resinfo.id);
			}
		}
	}
}
