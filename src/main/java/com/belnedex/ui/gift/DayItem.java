package com.belnedex.ui.gift;

import android.graphics.Bitmap;

import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of GiftContinueAdapter: the day's gift bag and, per bag item, its ResInfo, icon, kind
 * (0 equipment, 1 other) and amount, all in item order.
 */
final class DayItem {
	TeamInfo giftBag;
	List<ResInfo> resInfos = new ArrayList<ResInfo>();
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	List<Integer> kinds = new ArrayList<Integer>();
	List<Integer> amounts = new ArrayList<Integer>();
}
