package com.belnedex.ui.petfusion;

import android.view.View;

import com.belnedex.game.base.GameState;

import java.util.ArrayList;

/**
 * Asks what the chosen materials give (PetElixirRequest). The reply opens the success popup, whose
 * confirm button sends the fusion itself through FusionConfirmListener.
 */
final class StartClickListener implements View.OnClickListener {
	final PetFusionPanel owner;

	StartClickListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		// Same material list as FusionConfirmListener: one id when needCount is 1, else both.
		ArrayList petIdList = new ArrayList();
		for (int i = 0; i < owner.petIndexes.length; i++) {
			petIdList.add(Integer.valueOf(owner.petIndexes[i]));
			if (owner.needCount == 1) {
				break;
			}
		}
		owner.startButton.setClickable(false);
		owner.fusionRequest.sendElixirRequest(GameState.cachedIdA, GameState.cachedNameB, petIdList);
	}
}
