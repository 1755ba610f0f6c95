/*
 * Current gift id and remaining times; GiftStatusReq uses -1 for none.
 */
package com.belnedex.net.req.gift;

public final class GiftStatus {
	public int giftId = 0;
	public int remainTimes = 0;
}
