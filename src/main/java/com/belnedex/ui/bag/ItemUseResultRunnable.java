/*
 * Main-thread handler for a TalentInfo result. It first advances job progress using the bag
 * panel's itemId and itemCount on the current map, then branches on the talent type. Types 2, 4,
 * 5, 11 and 12 each update AbstractItem with the stored id. Type 2 also shows the reward, type 4
 * toasts success and reloads the pet, and type 12 toasts the target level.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.net.req.game.TalentInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;

final class ItemUseResultRunnable implements Runnable {
	final ItemUseCallback outer;
	private final TalentInfo response;
	private final int itemId;

	ItemUseResultRunnable(ItemUseCallback callback, TalentInfo info, int id) {
		outer = callback;
		response = info;
		itemId = id;
	}

	@Override
	public final void run() {
		JobProgressUtil.advanceJobByGroup(outer.outer.bag.itemId, outer.outer.bag.itemCount, MapController.getInstance()
				.getMapInfo().id);
		int talentType = response.type;
		AbstractItem tab = AbstractItem.getInstance();
		// Any other type gets only the job progress update above.
		switch (talentType) {
		case 2:
			tab.runRewardOnUi(response);
			tab.updateOnUiThread(itemId);
			break;
		case 4:
			MessageUtils.showToast(outer.outer.bag.context2.getString(R.string.ts_use_sucess), Toast.LENGTH_SHORT, 0);
			tab.updateOnUiThread(itemId);
			PetProvider.getInstance().requestPet();
			break;
		case 5:
		case 11:
			tab.updateOnUiThread(itemId);
			break;
		case 12:
			// The text is the promote string followed directly by targetLevel; for example, level
			// 30 is appended as "30".
			MessageUtils.showToast(
					new StringBuilder(String.valueOf(outer.outer.bag.context2.getString(R.string.ts_promotedan_go)))
							.append(response.targetLevel).toString(), Toast.LENGTH_SHORT, 0);
			tab.updateOnUiThread(itemId);
			break;
		}
	}
}
