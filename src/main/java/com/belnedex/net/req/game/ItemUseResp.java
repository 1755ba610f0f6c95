/*
 * Item-operation result that adds operation type, shop, sale amount and cash.
 */
package com.belnedex.net.req.game;

/**
 * 道具操作
 */

public final class ItemUseResp extends ItemUseData {
	public int opType;
	public int shopId;
	public int sellAmount;
	public int cashAmount;
}
