/*
 * Decoded gang details; balance stays null when the gang id is not positive.
 */
package com.belnedex.net.req.gang;

public final class GangInfo {
	public int gangId;
	public boolean enabled;
	public Long balance;
	public int points;
	public int homeGroup;
	public int side1;
	public int side2;
}
