/*
 * Named current and max pair, both zero and the name empty at the start.
 */
package com.belnedex.game.config;

public final class CountInfo
{
	public int current = 0;
	public int max = 0;
	public String name = "";
}
