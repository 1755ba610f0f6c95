package com.belnedex.net.req.boss;

/**
 * Daily boss damage ranking (reply of BossTeamListReq). names and damages are parallel, one entry
 * per ranked player.
 */
public final class BossTeamData {
	public String[] names;
	public int[] damages;
	public int total;
	public int attackLeft;
	public int guildLevel;
	public int rate;
	public int damage;
	public int rank;
}
