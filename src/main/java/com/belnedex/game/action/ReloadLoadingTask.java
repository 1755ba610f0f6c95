/*
 * Timed task that shows the loading popup and sends a node action request with the cached id and
 * name, 0 and -1.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;
import com.belnedex.game.base.GameState;
import com.belnedex.ui.popup.LoadingPopup;

final class ReloadLoadingTask extends TimedTask {
	final MapController owner;

	ReloadLoadingTask(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		LoadingPopup loadingPopup = LoadingPopup.getInstance();
		this.owner.context.getResources().getString(R.string.loading);
		loadingPopup.show();
		// ShowLoadingTask sends the same request but shows the ts_loading message instead.
		this.owner.mapLoader.requestNodeAction(GameState.cachedIdA, GameState.cachedNameB, 0, -1);
	}
}
