/*
 * Holds two parallel arrays in which states[i] belongs to ids[i].
 */
package com.belnedex.net.req;

/** id与state对应数据 */
public final class IdStatePairs {

	public int[] ids;

	public int[] states;

	public IdStatePairs(int count) {
		ids = new int[count];
		states = new int[count];
	}
}
