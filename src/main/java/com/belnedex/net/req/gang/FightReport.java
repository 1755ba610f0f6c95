package com.belnedex.net.req.gang;

/**
 * One gang-fight report line (an "rl" entry of RankListRequest's reply).
 */
public final class FightReport {
	public int camp;
	public int group2;
	public String attackerName;
	public String defenderName;
	public int rewardPoints;
	public int resultType;
	public int winStreak;
	public int endedStreak;
}
