/*
 * Data for one reward row, filled by loadRewards and read by getView and the icon listener.
 */
package com.belnedex.ui.arena;

import android.graphics.Bitmap;

final class RewardItem
{

	Bitmap icon;
	String label;
	int iconId;
	/**
	 * 1 for equipment, 2 for a consumable, 3 for copper, and 0 when the item has no resource info.
	 */
	int type;
	int itemId;
	int amount;
	int winCount;
	
	final ArenaRewardAdapter owner;

	RewardItem(ArenaRewardAdapter aarenarewardadapter)
	{
		super();
		owner = aarenarewardadapter;
	}
}
