package com.belnedex.ui.bag;

import com.belnedex.game.config.data.RoleData;
import com.belnedex.ui.battle.ResultPopupManager;

/*
 * 在主线程中执行，用最新的角色数据刷新面板，并在需要时展示前后数据的变化。
 */
final class BagSelectedRefreshTask implements Runnable {
	final BagPartRefreshCallback owner;

	BagSelectedRefreshTask(BagPartRefreshCallback callback) {
		owner = callback;
	}

	@Override
	public final void run() {
		RoleData role = owner.bag.cellListener.value;
		owner.bag.updateGoldText(role);
		// A change is shown only once an earlier snapshot exists; the first run just stores the
		// role.
		if (owner.bag.playerInfo != null) {
			if (ResultPopupManager.visible) {
				ResultPopupManager.getInstance().showItemChange(owner.bag.playerInfo, role);
				ResultPopupManager.visible = false;
			}
		}

		// The stored snapshot is what the next change is compared against.
		owner.bag.playerInfo = role;
	}
}
