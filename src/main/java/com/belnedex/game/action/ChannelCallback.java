package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.game.base.GameLogic;
import com.belnedex.ui.popup.LoadingPopup;

final class ChannelCallback extends NetErrorHandler {
	final MapController owner;

	ChannelCallback(MapController param1) {
		this.owner = param1;
	}

	@Override
	public final void onFailure(Response param1, Exception param2) {
		// The order is: dismiss loading, run the base error handler, then hide the popup.
		LoadingPopup.getInstance().dismiss();
		super.onFailure(param1, param2);
		this.owner.setPopupVisible(false);
	}

	@Override
	public final void onSuccess(Response param1) {
		this.owner.setPopupVisible(true);
		String data = (String) param1.getData();
		// The battle start is queued for the game logic thread. The music is paused after it is only
		// scheduled.
		GameLogic.getInstance().addCommand(new ChannelTask(this, data));
		this.owner.cacheSaver.pause();
	}
}
