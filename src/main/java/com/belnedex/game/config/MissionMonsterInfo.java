/*
 * Record of a monster placed for a mission: its ids, model, map and position, plus a status, with
 * a bracketed debug string.
 */
package com.belnedex.game.config;

public final class MissionMonsterInfo {
	public int type;
	public String name;
	public int monsterId;
	public int modelId;
	public int posX;
	public int posY;
	public int mapId;
	public int status;
	/**
	 * Leaves every field at zero or null.
	 */
	public MissionMonsterInfo() {
	}
	@Override
	public String toString() {
		return "MissionMonsterInfo [type=" + type + ", name=" + name
				+ ", monsterId=" + monsterId + ", modelid=" + modelId
				+ ", posX=" + posX + ", posY=" + posY + ", mapid=" + mapId
				+ ", status=" + status + "]";
	}
	
}
