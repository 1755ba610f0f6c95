/*
 * Holds one invite's three reward item IDs and their quantities.
 */
package com.belnedex.ui.social;

/**
 * 邀请包含的物品参数
 */
public final class InviteInfo {
	public int oneId;
	public int oneNumber;
	public int twoId;
	public int twoNumber;
	public int threeId;
	public int threeNumber;
}
