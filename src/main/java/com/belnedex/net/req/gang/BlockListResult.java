/*
 * Holds a decoded block list: three counters plus RankEntry items.
 */
package com.belnedex.net.req.gang;

import java.util.ArrayList;

public final class BlockListResult {
	public int group;
	public int side1;
	public int side2;
	public ArrayList blocks = new ArrayList();
}
