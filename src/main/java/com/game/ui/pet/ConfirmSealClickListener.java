package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

final class ConfirmSealClickListener implements View.OnClickListener {
	final DevelopClickListener owner;
	private final MessageBox dialog;

	ConfirmSealClickListener(DevelopClickListener owner, MessageBox megBox) {
		this.owner = owner;
		this.dialog = megBox;
	}

	@Override
	public final void onClick(View view) {
		// Guide type 2 shows only when gasPrice exceeds gold; the request below is
		// sent either way.
		if (this.owner.screen.gasPrice > this.owner.screen.gold) {
			ConsumerGuide.showGuideByType(2, 0);
		}
		this.owner.screen.buyGasRequest.sendPetNg(GameState.cachedIdA, GameState.cachedNameB);
		this.dialog.dismiss();
	}
}
