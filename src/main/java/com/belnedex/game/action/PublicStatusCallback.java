/*
 * Handles the map info reply: success applies the pending daily boss and faction war flags, then
 * posts a StartBattleTask with the map data; failure clears both flags.
 */
package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.MapData;
import com.belnedex.ui.popup.LoadingPopup;

public final class PublicStatusCallback extends NetErrorHandler {
	public MapController owner;

	public PublicStatusCallback(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		// Failure hides the popup and clears staticFlag before the base handler reports the error.
		MapController.instance.setPopupVisible(false);
		MapController.staticFlag = false;
		LoadingPopup.getInstance().dismiss();
		super.onFailure(response, e);
		owner.bossFlag = false;
		owner.factionFlag = false;
	}

	@Override
	public final void onSuccess(Response response) {
		MapController.staticFlag = true;
		// Each pending flag is applied, then cleared, and its last time is set to Long.MAX_VALUE.
		if (owner.bossFlag) {
			owner.setDailyBoss(true);
		} else {
			owner.setDailyBoss(false);
		}

		owner.bossFlag = false;
		owner.lastBossTime = Long.MAX_VALUE;

		if (owner.factionFlag) {
			owner.setFactionWarring(true);
		} else {
			owner.setFactionWarring(false);
		}

		owner.factionFlag = false;
		owner.lastFactionTime = Long.MAX_VALUE;

		MapData mapData = (MapData) response.getData();
		MapController.postTask(new StartBattleTask(this, mapData));
	}
}
