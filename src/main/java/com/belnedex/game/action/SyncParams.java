/*
 * Zone, server and role ids sent with each sync request; all three start at -1.
 */
package com.belnedex.game.action;

public final class SyncParams {
    public int zoneId;
    public int serverId;
    public int roleId;
    
    public SyncParams() {
        zoneId = -1;
        serverId = -1;
        roleId = -1;
    }
}
