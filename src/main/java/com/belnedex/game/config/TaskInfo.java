/*
 * Task record of id, reward, kind, count, reward ids and a name.
 */
package com.belnedex.game.config;

public final class TaskInfo{
	public int id;
	public int reward;
	public int kind;
	public int count;
	public int[] rewardIds;
	public String name;
}
