/*
 * Timed task that shows the ts_loading message and sends a node action request with the cached id
 * and name, 0 and -1.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;
import com.belnedex.game.base.GameState;
import com.belnedex.ui.popup.LoadingPopup;

final class ShowLoadingTask extends TimedTask {
	final MapController owner;

	ShowLoadingTask(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		LoadingPopup.getInstance().showMessage(R.string.ts_loading);
		this.owner.mapLoader.requestNodeAction(GameState.cachedIdA, GameState.cachedNameB, 0, -1);
	}
}
