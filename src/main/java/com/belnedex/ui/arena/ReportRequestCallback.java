/*
 * Handles the room-enter reply for ReportListAdapter. On success it clears both request flags,
 * marks ArenaPanel to slide to exchange, pauses the map cache saver, locks BattleController and
 * starts a battle from the response string. On failure it clears the flags and then defers to
 * NetErrorHandler.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ReportRequestCallback extends NetErrorHandler {
	
	final ReportListAdapter owner;
	
	ReportRequestCallback(ReportListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Response response) {
		owner.busy = false;
		
		owner.requesting = false;
		
		ArenaPanel.getInstance().pendingSlideToExchange=true;
		String data = ((String)response.getData());
		MapController.getInstance().cacheSaver.pause();
		BattleController.instance.locked = true;
		
		BattleController.instance.startBattle(data, null, 0);
	}

	@Override
	public void onFailure(Response response, Exception ex) {
		owner.busy = false;
		owner.requesting = false;
	    super.onFailure(response,ex);
	}
}
