/*
 * Status record with a label, start and end times, a position, and hp and mp values.
 */
package com.belnedex.game.config;

public final class StatusInfo
{
	public String label;
	public long startTime;
	public long endTime;
	public int x;
	public int y;
	public int hp;
	public int mp;
}
