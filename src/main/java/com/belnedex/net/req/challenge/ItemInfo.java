/*
 * Reply data for ItemListRequest: five integer totals and a list of ItemEntry rows, which starts
 * empty so a reply without rows leaves it empty rather than null.
 */
package com.belnedex.net.req.challenge;

import java.util.ArrayList;

public final class ItemInfo {
	public int gold;
	public int fame;
	public int cardCount;
	public int rankPoints;
	public int reward;
	
	public ArrayList items;
	
	public ItemInfo() {
		this.items = new ArrayList();
	}
}
