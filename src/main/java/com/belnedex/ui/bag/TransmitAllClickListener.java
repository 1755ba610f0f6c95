/*
 * Sends an item-use request for the panel's selected slot. Before that, it advances tutorial 2
 * when seven steps remain and tutorial 10002 when it is active. It also marks the bag's equipment
 * view as not shown and shows a progress message.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.uc.R;

final class TransmitAllClickListener implements View.OnClickListener {
	final BagTipsPanel owner;

	TransmitAllClickListener(BagTipsPanel panel) {
		owner = panel;
	}

	@Override
	public final void onClick(View v) {
		// The remaining check limits the advance to one specific step of tutorial 2.
		if (TeachConst.curTeach == 2 && TeachConst.getMission(2).remaining() == 7) {
			TeachConst.getMission(2).advance();
		}
		if (TeachConst.curTeach == 10002) {
			owner.hide();
			TeachConst.getMission(10002);
			TeachConst.getMission(10002).advance();
		}
		BagPanel.getInstance().equipShown = false;
		owner.tradeRequest.sendItemUse(GameState.cachedIdA, GameState.cachedNameB, owner.selectedSlot, 0, 0);
		owner.showMessage(owner.context2.getString(R.string.ts_transmiting));
		owner.hide();
	}
}
