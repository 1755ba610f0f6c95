/*
 * Plain holder for three battle counters that BattleStatsRequest fills from a server reply.
 */
package com.belnedex.net.req.challenge;

public final class BattleStats {
	public int lossCount;
	public int bestMultiplier;
	public int battleCount;
}
