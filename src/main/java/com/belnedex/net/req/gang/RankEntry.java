/*
 * One block list item, decoded by BlockListRequest from a bl element.
 */
package com.belnedex.net.req.gang;

public final class RankEntry {
	public String name;
	public int wins;
	public int weight;
	public int count;
	public int actionCount;
	public int bonus;
}
