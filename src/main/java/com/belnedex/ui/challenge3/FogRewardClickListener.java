/*
 * Shows details for one item in ChallengeGridAdapter's grid. An id whose kind passes
 * ResInfo.isValidGrade opens the equipment tips panel with that cell's cached bitmap and name. Any
 * other id opens the consumable view of the grid's data store.
 */
package com.belnedex.ui.challenge3;

import android.graphics.Bitmap;
import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;

final class FogRewardClickListener implements View.OnClickListener {

	final ChallengeGridAdapter owner;
	private final int position;

	FogRewardClickListener(ChallengeGridAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public void onClick(View v) {
		ResInfo resourceInfo = DataManager.getResInfo(((Integer) this.owner.items
				.get(position)).intValue());
		if (ResInfo.isValidGrade(resourceInfo.kind)) {
			// A new reader is opened for each tap and closed as soon as the EquipInfo is loaded.
			GameDataReader reader = new GameDataReader();
			

			EquipInfo equipInfo = reader.loadEquipInfo(((Integer) this.owner.items
					.get(position)).intValue());
			reader.close();
			
			// The tips panel is shown with its footer hidden.
			this.owner.tipsPanel.showEquip(equipInfo,(Bitmap) this.owner.bitmaps.get(position), resourceInfo.name,"", 0);
			this.owner.tipsPanel.show();
			this.owner.tipsPanel.hideFooter();
		} else {
			// The data store's popup is closed before showConsumable opens the selected id.
			this.owner.dataStore.closePopup();
			this.owner.dataStore.showConsumable(resourceInfo.id);
		}
	}
}
