package com.belnedex.ui.bag;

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
		// listV is stored so the next bag-list diff includes these entries.
		owner.bag.listV = owner.bag.stoneListener.value;
		owner.bag.updateEquipSlots(owner.bag.stoneListener.value);
	}
}
