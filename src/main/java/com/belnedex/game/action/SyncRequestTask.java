/*
 * Periodic sync job. It builds one RoleSyncRequest whose replies go to a SyncResponseHandler, and
 * each run sends GameState.lastSyncTime plus a fresh snapshot of zone, server and role ids.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.RoleSyncRequest;

final class SyncRequestTask implements Runnable {
    private RoleSyncRequest client;
    
    public SyncRequestTask() {
        SyncResponseHandler handler = new SyncResponseHandler(this);
        client = new RoleSyncRequest(handler);
    }
    
    @Override
    public final void run() {
        SyncParams params = GameLogic.getInstance().createSnapshot();               
        client.sendSync(GameState.cachedIdA, GameState.cachedNameB, 
                GameState.lastSyncTime, 
                params.zoneId, params.serverId, params.roleId);
        // After the send, the faction war state is checked, but only when a map controller exists.
        if (MapController.getInstance() != null) {
            MapController.getInstance().isFactionWarring();
        }
    }
}
