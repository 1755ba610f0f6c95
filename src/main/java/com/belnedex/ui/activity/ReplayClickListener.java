/*
 * Sends a room-enter request for the clicked report row through its adapter's shared
 * RoomActionReq. The request carries the cached GameState id and name plus the row's bonus value,
 * and BattleCallback handles the reply.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.gang.RankEntry;

final class ReplayClickListener implements View.OnClickListener {
	final ReportAdapter adapter;
	private final RankEntry report;

	ReplayClickListener(ReportAdapter instance, RankEntry report) {
		this.adapter = instance;
		this.report = report;
	}

	@Override
	public final void onClick(View view) {
		adapter.helper.requestRoomEnter(
				GameState.cachedIdA, GameState.cachedNameB,
				report.bonus);
	}
}
