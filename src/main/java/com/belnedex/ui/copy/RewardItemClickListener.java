/*
 * Shows the details of a star-reward item when its icon is tapped. A resource kind that passes
 * ResInfo.isValidGrade is treated as equipment: a new BagTipsPanel on GameActivity.instance is
 * filled from the equipment record, the icon and the resource name, with the footer hidden. Any
 * other kind goes to the adapter's shared BagDataStore, which closes its open popup before showing
 * the consumable. A missing resource or equipment record ends the click with nothing shown.
 */
package com.belnedex.ui.copy;

import android.graphics.Bitmap;
import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.stage.StarRewardItem;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.utils.BitmapUtils;

class RewardItemClickListener implements View.OnClickListener {

	final StarRewardAdapter adapter;
	private final StarRewardItem item;

	RewardItemClickListener(StarRewardAdapter adapter, StarRewardItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ResInfo clickedResInfo = DataManager.getResInfo(item.cid);
		if (clickedResInfo == null)
			return;
		if (ResInfo.isValidGrade(clickedResInfo.kind)) {

			BagTipsPanel equipDialog = new BagTipsPanel(
					GameActivity.instance);
			GameDataReader gameDataReader = new GameDataReader();
			EquipInfo equipInfo = gameDataReader.loadEquipInfo(item.cid);
			gameDataReader.close();
			if (equipInfo == null)
				return;
			ResInfo mResInfo = DataManager.getResInfo(item.cid);
			if (mResInfo == null)
				return;
			Bitmap mItemBitmap = BitmapUtils.loadDensityBitmap(
					mResInfo.getIconFileName());
			// When the resource's icon file does not load, the g0.jpg image is tried instead, so
			// the dialog still gets a picture.
			if (mItemBitmap == null) {
				mItemBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
			}
			equipDialog.showEquip(equipInfo, mItemBitmap, mResInfo.name, "",
					0);
			equipDialog.show();
			equipDialog.hideFooter();
		} else {
			adapter.itemDetail.closePopup();
			adapter.itemDetail.showConsumable(item.cid);
		}
	}

}
