package com.belnedex.ui.smiriti;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ConfirmSubmitListener implements View.OnClickListener {
	final SmiritiDialog screen;
	private final NoticePopup dialog;

	ConfirmSubmitListener(SmiritiDialog screen, NoticePopup dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Sends both slot item ids, the material item id (materialItemId) and the required count
		// materialNeeded, then closes the popup.
		screen.enhanceRequest.requestBattleStatus(GameState.cachedIdA, GameState.cachedNameB, screen.firstItemId,
				screen.secondItemId, screen.materialItemId, screen.materialNeeded);
		dialog.dismiss();
	}
}
