package com.belnedex.ui.bubble;

import com.belnedex.game.config.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to a bubble tap (BattleStartReq): what the tap gave and where the bubble is now.
 */
public final class BubbleData {
	public int battleState;
	public int dayFlag;
	public int exp;
	public int gas;
	public int coin;
	public int reward;
	public int x;
	public int y;
	public List<ItemInfo> items = new ArrayList<ItemInfo>();
}
