/*
 * Sends a faction sync request each time it runs, but only while the map controller exists and
 * reports a faction war. Replies go to a FightSyncCallback that was created once and bound to a
 * reused request.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameLogic;
import com.belnedex.net.req.faction.FactionSyncReq;

final class FightSyncRunnable implements Runnable {
    private FactionSyncReq syncRequest;

    public FightSyncRunnable() {
		super();
		FightSyncCallback callback = new FightSyncCallback(this);
		this.syncRequest = new FactionSyncReq(callback);
	}

    @Override
    public final void run() {
		// The snapshot is taken on every run, even when no request is sent. It supplies the server
		// and role ids.
		SyncParams params = GameLogic.getInstance().createSnapshot();
		if(MapController.getInstance() != null && MapController.getInstance().isFactionWarring()) {
			this.syncRequest.sendFactionSync(params.serverId, params.roleId);
		}
	}
}
