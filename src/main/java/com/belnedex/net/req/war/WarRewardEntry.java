package com.belnedex.net.req.war;

/**
 * One faction war match ("b1" or "b2" of WarRewardReq's reply). ownSide tells which block it came
 * from.
 */
public final class WarRewardEntry {
	public String teamName;
	public String opponentName;
	public int teamScore;
	public int opponentScore;
	public int winState;
	public int noticeState;
	public int difficulty;
	public int ownSide;
}
