/*
 * One row of the list in ItemInfo, filled from one object of the "pl" array.
 */
package com.belnedex.net.req.challenge;

public final class ItemEntry {
	public int rank;
	public String name;
	public int fans;
	public int count;
	public int grade;
}
