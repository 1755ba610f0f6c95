package com.belnedex.net.req.war;

/**
 * Faction war state (reply of WarScoreReq).
 */
public final class BattleStateResponse {
	/**
	 * Time left before the war can be entered; 0 when "lt" is absent.
	 */
	public long remainingTime;
	public int leftFinished;
	public int status;
	public int maxValue;
	public int minValue;
}
