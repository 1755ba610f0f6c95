/*
 * Holder for one item entry parsed from item replies.
 */
package com.belnedex.net.req.game;

public final class ItemInfo {
	public int itemId;
	public int pieceId;
	public int amount;
	public int isValue;
}
