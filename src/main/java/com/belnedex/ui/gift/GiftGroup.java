package com.belnedex.ui.gift;

import com.belnedex.game.config.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of GiftAdapter: the gift bag and, per bag member, its ResInfo, name, icon, quality and
 * type (0 equipment, 1 other), all in member order.
 */
final class GiftGroup {
	TeamInfo giftBag;
	List items = new ArrayList();
	List names = new ArrayList();
	List bitmaps = new ArrayList();
	List qualityIds = new ArrayList();
	List types = new ArrayList();

	/**
	 * The adapter and byte arguments are ignored, as in GiftViewHolder.
	 */
	GiftGroup(GiftAdapter adapter, byte ignored) {
	}
}
