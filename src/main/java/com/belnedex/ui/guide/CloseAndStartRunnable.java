/*
 * Runs after a successful bind: closes the notice overlay if it is shown, sets GameState.bindFlag
 * to 1 and asks MapProvider for the map.
 */
package com.belnedex.ui.guide;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.MapProvider;
import com.game.view.NoticePopup;

final class CloseAndStartRunnable implements Runnable {
	
	CloseAndStartRunnable (BindResponseHandler h, NoticePopup p) {
		owner = h;
		overlay = p;
	}

	@Override
	public final void run () {
		overlay.dismissIfShowing();

		GameState.bindFlag = 1;
		MapProvider.getInstance().requestMap();
	}

	final BindResponseHandler owner;

	private final NoticePopup overlay;
	
}
