/*
 * One "rl" row from WarRankReq; all three keys are required there.
 */
package com.belnedex.net.req.war;

public final class WarRankEntry {

	public int rank;

	public String name;

	public int count;
}
