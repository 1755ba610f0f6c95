/*
 * Shows details for a reward icon tapped in RewardAdapter. An id whose kind passes
 * ResInfo.isValidGrade opens the adapter's tips panel with that row's bitmap and name. Any other
 * id opens the bag data store's consumable view.
 */
package com.belnedex.ui.challenge3;

import android.graphics.Bitmap;
import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;

final class RewardClickListener implements View.OnClickListener {

	final RewardAdapter adapter;
	private final int position;

	RewardClickListener(RewardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// The id is looked up by row position in rewardIds, so this relies on the same index
		// alignment that getView uses.
		ResInfo resourceInfo = DataManager.getResInfo(((Integer) this.adapter.rewardIds
				.get(position)).intValue());
		if (ResInfo.isValidGrade(resourceInfo.kind)) {
			GameDataReader reader = new GameDataReader();
			
			EquipInfo equipInfo = reader.loadEquipInfo(((Integer) this.adapter.rewardIds
					.get(position)).intValue());
			reader.close();
			
			// The tips panel is shown with its footer hidden.
			this.adapter.tipDialog.showEquip(equipInfo,(Bitmap) this.adapter.bitmaps.get(position), resourceInfo.name, "", 0);
			this.adapter.tipDialog.show();
			this.adapter.tipDialog.hideFooter();
		} else {
			this.adapter.itemDialog.closePopup();
			this.adapter.itemDialog.showConsumable(resourceInfo.id);
		}
	}
}
