package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

final class DevelopBuyGasClickListener implements View.OnClickListener {
	final DevelopClickListener owner;
	private final MessageBox dialog;

	DevelopBuyGasClickListener(DevelopClickListener owner, MessageBox megBox) {
		this.owner = owner;
		this.dialog = megBox;
	}

	@Override
	public final void onClick(View view) {
		// Guide type 2 shows only when feedCountShown exceeds lastPlanId; the request below is
		// sent either way.
		if (this.owner.screen.feedCountShown > this.owner.screen.lastPlanId) {
			ConsumerGuide.showGuideByType(2, 0);
		}
		this.owner.screen.petRequest.sendPetNg(GameState.cachedIdA, GameState.cachedNameB);
		this.dialog.dismiss();
	}
}
