/*
 * Holder of two ints and a name, unset after the empty constructor.
 */
package com.belnedex.game.config;

public final class PairInfo
{
	public int first;
	public int second;
	public String name;
	public PairInfo(){}
}
