/*
 * Holds consecutive-day gift state built by GiftDayStatusReq's reply parsing.
 */
package com.belnedex.net.req.gift;

public final class GiftDayData {
	public int days = 0;
	
	public int[] gids;
	public int[] receivedIds;
	public int[] remainIds;
}
