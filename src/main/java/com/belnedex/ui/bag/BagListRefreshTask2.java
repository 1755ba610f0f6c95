package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.PlayerProvider;

/*
 * 在主线程中执行，把最新的列表数据传给装备槽位刷新方法，使UI显示同步更新。
 */
final class BagListRefreshTask2 implements Runnable {
	final BagListUpdateCallback owner;

	BagListRefreshTask2(BagListUpdateCallback callback) {
		owner = callback;
	}

	@Override
	public final void run() {
		// equipItems is stored so the next bag-list diff includes these entries.
		owner.bag.equipItems = PlayerProvider.getInstance().players;
		owner.bag.setEquips(PlayerProvider.getInstance().players);
	}
}
