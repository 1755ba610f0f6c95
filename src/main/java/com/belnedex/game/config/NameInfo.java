/*
 * Named entry with title, description, level and a min and max pair.
 */
package com.belnedex.game.config;

public final class NameInfo
{
	public int id;
	public String name;
	public String title;
	public String desc;
	public int level;
	public int min;
	public int max;
}
