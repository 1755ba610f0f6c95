/*
 * Record of a type id, count, three long time fields, a flag, a value and text.
 */
package com.belnedex.game.config;

public final class RecordInfo
{
	public int typeId;
	public int count;
	public long startTime;
	public long endTime;
	public long lastTime;
	public int flag;
	public long value;
	public String text;
}
