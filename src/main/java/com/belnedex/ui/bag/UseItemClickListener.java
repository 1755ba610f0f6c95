/*
 * During TeachConst step 10008, a click first sends an item use request, answered by
 * PetRequestCallback, for the bag item whose resId equals the item's pieceId. Every click then
 * dismisses the notice popup. Below a feteBase of 10000, an open fete dialog is closed and its
 * start button re-enabled. At 10000 or more, the start button is disabled and relabeled, the
 * progress and notice views are hidden, the full reward layout is shown, and rewards load.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.req.game.ItemUseReq;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

import java.util.List;

final class UseItemClickListener implements View.OnClickListener {
	final AbstractItem item;
	private final NoticePopup dialog;
	
	UseItemClickListener(AbstractItem abstractItem, NoticePopup dialog) {
		this.item = abstractItem;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (TeachConst.curTeach == 10008) {// 引导向导
			ItemUseReq req = new ItemUseReq(new PetRequestCallback(this));
			ItemProvider itemProvider = ItemProvider.getInstance();
			List petList = itemProvider.items;
			// With no matching item, id stays 0 and is still sent.
			int id = 0;
			for (int i = 0; i < petList.size(); i++) {
				ItemInfo pet = (ItemInfo) petList.get(i);
				if (item.positionData.pieceId == pet.resId) {
					id = pet.id;
					break;
				}
			}
			req.sendItemUse(GameState.cachedIdA,
					GameState.cachedNameB, id, 0, 0);
		}
		dialog.dismissIfShowing();
		if (item.feteDialogView != null
				&& item.feteDialogView.isShowing()
				&& item.feteBase < 10000) {
			item.feteDialogView.dismissIfShowing();
			item.feteStartButton.setClickable(true);
		} else if (item.feteBase >= 10000) {
			item.feteStartButton.setClickable(false);
			item.feteStartButton.setText(R.string.ts_used);
			item.feteProgressLayout.setVisibility(View.GONE);
			item.feteFullRewardLayout.setVisibility(View.VISIBLE);
			item.feteNoticeText.setVisibility(View.GONE);
			item.loadFeteRewards();
		}
	}
}
