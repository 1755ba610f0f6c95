package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.game.base.GameLogic;
import com.belnedex.ui.popup.LoadingPopup;

final class ChannelCallback extends NetErrorHandler {
	final MapController owner;

	ChannelCallback(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		// The order is: dismiss loading, run the base error handler, then hide the popup.
		LoadingPopup.getInstance().dismiss();
		super.onFailure(response, e);
		this.owner.setPopupVisible(false);
	}

	@Override
	public final void onSuccess(Response response) {
		this.owner.setPopupVisible(true);
		String data = (String) response.getData();
		// The battle start is queued for the game logic thread. The music is paused after it is only
		// scheduled.
		GameLogic.getInstance().addCommand(new ChannelTask(this, data));
		this.owner.cacheSaver.pause();
	}
}
