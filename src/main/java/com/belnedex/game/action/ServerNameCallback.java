package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.game.base.GameLogic;
import com.belnedex.ui.popup.LoadingPopup;

final class ServerNameCallback extends NetErrorHandler {
	private final GameSprite unit;

	final MapController owner;

	ServerNameCallback(MapController owner, GameSprite unit) {
		super();
		this.owner = owner;
		this.unit = unit;
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		// Loading is dismissed and the popup hidden before the base error handler runs.
		LoadingPopup.getInstance().dismiss();
		this.owner.setPopupVisible(false);
		super.onFailure(response, e);
	}

	@Override
	public final void onSuccess(Response response) {
		this.owner.setPopupVisible(true);
		String data = (String) response.getData();
		// The battle start is queued for the game logic thread. The music pause just below only follows the
		// scheduling.
		GameLogic.getInstance().addCommand(new DeferredLoadTask(this, data, this.unit));
		this.owner.cacheSaver.pause();
	}
}
