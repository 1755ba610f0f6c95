package com.belnedex.net.req;

/**
 * Another player on the map, one "plist" entry of the map and sync replies.
 */
public final class PlayerInfo {
	public int id;
	public String name;
	public int vipLevel;
	public int camp;
	public int modelId;
	/**
	 * Stays 0 when the entry has no "wid".
	 */
	public int levelModelId;
	public int posX;
	public int posY;
	public int state;
	public int rank;
	public int level;
}
