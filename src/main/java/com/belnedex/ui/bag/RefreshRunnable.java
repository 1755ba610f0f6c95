/*
 * UI-thread step that shows the owner's current item with the received equipment data, then shows
 * the panel.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;

final class RefreshRunnable implements Runnable {
	final RefreshResponseHandler parent;
	private final EquipInfo response;

	RefreshRunnable(RefreshResponseHandler handler, EquipInfo equip) {
		parent = handler;
		response = equip;
	}

	@Override
	public final void run() {
		parent.owner.showEquip(parent.owner.itemInfo, response);
		parent.owner.show();
		// During tutorial 10002, step 4 is created only once, anchored to the use button, and its
		// completion action refreshes the bag. AbstractItem is updated only when the step is first
		// created.
		if (TeachConst.curTeach == 10002) {
			TeachMission mission = TeachConst.getMission(10002);
			if (mission.getStep(4) == null) {
				mission.setStep(4, new GuideStep(GameActivity.instance, parent.owner.useButton, 10002,
						R.string.teach_bag_commenteqjia, Side.DOWN, null, new BagRefreshRunnable(this)));
				AbstractItem.getInstance().updateOnUiThread(1);
			}
		}
	}
}
